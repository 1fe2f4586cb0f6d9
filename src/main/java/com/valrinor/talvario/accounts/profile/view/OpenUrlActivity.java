/*
 * Displays a web page whose URL and optional title arrive as intent extras, in a WebView under a
 * simple action bar. onCreate inflates the layout, looks up the views, loads the page, and
 * installs a back listener on the left action bar text. It then sets a WebChromeClient that
 * reports progress, and finally enables JavaScript and DOM storage. findViews must run first,
 * because every later step uses the fields it fills.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.talvario.helpers.base.SimpleBaseActivity;

/**
 * open a url, loading a web page.
 */

public class OpenUrlActivity extends SimpleBaseActivity {

    private WebView webView;
    private TextView leftText;
    private TextView rightText;
    private TextView titleText;
    /**
     * Holds the title extra after loadPage has read it. An empty or missing title has already
     * hidden the title text in findViews.
     */
    private String title;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_url);
        findViews();
        loadPage();
        setupWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void loadPage() {
        // The "url" extra goes unchanged to loadUrl and to VdsAgent.
        String url = getIntent().getStringExtra("url");

        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        WebView webView = this.webView;
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
        // Both side texts are cleared, so the action bar shows no labels beside the title.
        leftText.setText("");
        rightText.setText("");

    }

    private void findViews() {
        leftText = (TextView) findViewById(R.id.actionbar_operation_left);
        rightText = (TextView) findViewById(R.id.actionbar_operation_right);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        webView = (WebView) findViewById(R.id.view_web);
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleText.setVisibility(View.GONE);
        }
    }

    private void setupWebView() {
        leftText.setOnClickListener(new OpenUrlBackListener(this));
        WebView webView1 = this.webView;
        // Each progress update is wrapped in VdsAgent start and end calls around the default
        // handling.
        WebChromeClient webViewClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView1.setWebChromeClient(webViewClient);
        VdsAgent.setWebChromeClient(webView1, webViewClient);
    }

    final void onLeftClick(View view) {
        // Tapping the left action bar text acts like the system back button.
        onBackPressed();
    }

}
