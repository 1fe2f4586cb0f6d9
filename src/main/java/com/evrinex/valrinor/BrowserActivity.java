/*
 * Shows one web page in a WebView inside the browser layout, under a toolbar whose settings icon
 * opens SettingsDialog. onCreate reads the page address and other flags from the launching intent,
 * shows the progress indicator, and starts LoadPageTask on AppSettings.taskExecutor. The task's
 * onPostExecute runs on the main thread and calls loadPage, which builds the container and WebView
 * and loads the address. The WebViewClient shows progress when a link is followed and hides it
 * when a page finishes. The back key closes the activity instead of stepping back through the page
 * history.
 */
package com.evrinex.valrinor;

import android.app.Dialog;
import android.app.Service;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.dialogs.SettingsDialog;
import com.evrinex.valrinor.util.AppSettings;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.helpers.base.BaseActivity;

public class BrowserActivity extends BaseActivity {

    private String site;
    private String source;
    private String productId;
    private String vendor;
    /**
     * Filled from the system layout inflater service in onCreate.
     */
    LayoutInflater layoutInflater = null;
    private WebView webView;
    /**
     * Created anew in each loadPage call and added to browserFrame; it holds the WebView at full
     * size.
     */
    RelativeLayout webContainer = null;

    private FrameLayout browserFrame;
    private boolean removeContextExitItems = false;
    private boolean requestProduct = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser);
        setupToolbar();
        showProgress();

        browserFrame = (FrameLayout) findViewById(R.id.browserFrameLayout);

        layoutInflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        site = getIntent().getStringExtra("site");
        source = getIntent().getStringExtra("source");
        productId = getIntent().getStringExtra("product_id");
        vendor = getIntent().getStringExtra("vendor");
        removeContextExitItems = getIntent().getBooleanExtra("removeContextExitItems", false);
        requestProduct = getIntent().getBooleanExtra("requestProduct", false);
        // site is assigned above this line, and the task reads it only when it completes and calls
        // loadPage.
        new LoadPageTask().executeOnExecutor(AppSettings.taskExecutor, new Void[]{null});

    }

    private void loadPage(String site) {
        // With no "site" extra nothing is loaded, and the progress indicator shown in onCreate
        // stays on.
        if (site == null)
            return;

        webContainer = new RelativeLayout(browserFrame.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        webContainer.setLayoutParams(params);

        // enable JavaScript
        webView = new WebView(webContainer.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // bundled pages under file:///android_asset/ stay reachable; other local files do not
        settings.setAllowFileAccess(false);

        // add protocol prefix if missing
        if (!site.startsWith("file:///android_asset/")
                && !site.toLowerCase().startsWith("http")) {
            site = "http://" + site;
        }
        webView.loadUrl(site);
        VdsAgent.loadUrl(webView, site);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showProgress();
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                // Loading the link here and returning true keeps every navigation inside this
                // WebView, with the progress indicator shown until onPageFinished hides it.
                return true;
            }
        });
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);

        browserFrame.addView(webContainer);

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity at once, even when the WebView has earlier pages; other keys
        // return false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    public void showProgress() {
        setProgressBarIndeterminateVisibility(true);
    }

    public void hideProgress() {
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Its background step does no work and returns null, so the task only serves to run loadPage
     * on the main thread after a pass through AppSettings.taskExecutor.
     */
    private class LoadPageTask extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... args) {

            return runBackgroundWork(args);
        }


        @Override
        protected void onPostExecute(Void result) {
            onLoadComplete(result);
        }


        protected void onLoadComplete(Void result) {
            loadPage(site);
        }


        protected Void runBackgroundWork(Void... args) {

            return null;
        }
    }

    /**
     * Inflates the custom action bar into the toolbar with its padding cleared, then wires the
     * settings icon to open SettingsDialog.
     */
    protected void setupToolbar(){
        Toolbar  toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        toolbar.setPadding(0, 0, 0, 0);
        getLayoutInflater().inflate(R.layout.actionbar_about_custom, toolbar);
        ((ImageView) findViewById(R.id.action_bar_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The toolbar height is read when the icon is clicked, after layout, rather than
                // when the listener is set.
                Dialog dialog = new SettingsDialog(BrowserActivity.this, toolbar.getHeight());
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        });
    }
}
