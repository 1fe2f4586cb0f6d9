package com.valrinor.talvario.webdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.helper.SocialLinks;
import com.valrinor.common.system.ViewDataBinder;
import com.valrinor.sdk.views.LoadProgressBar;

/**
 * description：查看3D图
 *
 */
public class WebShowActivity extends BaseActivity {
    private WebView webView;


    public static void start(Context context, String urlPath) {
        // The one-argument form always asks for landscape.
        start(context, urlPath, true);
    }

    public static void start(Context context, String urlPath, boolean isLandScap) {
        Intent intent = new Intent(context, WebShowActivity.class);
        intent.putExtra("urlPath", urlPath);
        intent.putExtra("isLandScape", isLandScap);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_show;
    }

    @Override
    protected void initViews(View rootView) {
        final String urlPath = getIntent().getStringExtra("urlPath");
        webView = (WebView) findViewById(R.id.webShow);
        final LoadProgressBar progressBar = (LoadProgressBar) findViewById(R.id.progressBar);

        ViewDataBinder.configure(webView);
        webView.loadUrl(urlPath);
        VdsAgent.loadUrl(webView, urlPath);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is by substring anywhere in the URL. Each match finishes this activity,
                // yet the method still returns false, so the WebView also goes on with the load;
                // other URLs load in the WebView as usual.
                if (url.contains("ezhome://outapp/facebookfollow")) {
                    SocialLinks.openFacebookFollow(WebShowActivity.this);
                    WebShowActivity.this.finish();
                } else if (url.contains("ezhome://outapp/twitterfollow")) {
                    SocialLinks.openTwitterFollow(WebShowActivity.this);
                    WebShowActivity.this.finish();
                } else if (url.contains("ezhome://outapp/insfollow")) {
                    SocialLinks.openInstagramFollow(WebShowActivity.this);
                    WebShowActivity.this.finish();
                }
                return false;
            }

        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // Either this or onPageFinished may hide the bar first, and hiding it twice does
                // no harm.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
    }


    @Override
    protected boolean isLandScape() {
        // Falls back to landscape when the extra is missing, the same as the one-argument start.
        return getIntent().getBooleanExtra("isLandScape", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // The null check and the cleared field keep a destroyed WebView from being destroyed or
        // used again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
