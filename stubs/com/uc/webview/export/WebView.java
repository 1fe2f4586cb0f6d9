// Stand-in for the maker's UC WebView SDK (not served): a FrameLayout around android.webkit.WebView.
package com.uc.webview.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    protected final android.webkit.WebView core;
    private final WebSettings settings;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chromeClient = new WebChromeClient();

    public WebView(Context context) { this(context, null); }
    public WebView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        core = new android.webkit.WebView(context);
        addView(core, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(core.getSettings());
        core.setWebViewClient(new CoreClient());
        core.setWebChromeClient(new CoreChrome());
    }

    public WebSettings getSettings() { return settings; }
    public void setWebViewClient(WebViewClient c) { client = c != null ? c : new WebViewClient(); }
    public WebViewClient getWebViewClient() { return client; }
    public void setWebChromeClient(WebChromeClient c) { chromeClient = c != null ? c : new WebChromeClient(); }

    public void loadUrl(String url) { core.loadUrl(url); }
    public void loadData(String data, String mime, String encoding) { core.loadData(data, mime, encoding); }
    public void reload() { core.reload(); }
    public void stopLoading() { core.stopLoading(); }
    public boolean canGoBack() { return core.canGoBack(); }
    public void goBack() { core.goBack(); }
    public String getUrl() { return core.getUrl(); }
    public String getTitle() { return core.getTitle(); }
    public int getProgress() { return core.getProgress(); }
    public WebBackForwardList copyBackForwardList() { return new WebBackForwardList(core.copyBackForwardList()); }
    public void evaluateJavascript(String script, ValueCallback<String> cb) { core.evaluateJavascript(script, cb); }
    public void addJavascriptInterface(Object o, String name) { core.addJavascriptInterface(o, name); }
    public void setVerticalScrollbarOverlay(boolean overlay) { core.setVerticalScrollbarOverlay(overlay); }
    public void clearCache(boolean files) { core.clearCache(files); }
    public void onPause() { core.onPause(); }
    public void onResume() { core.onResume(); }
    public void onLowMemory() { core.freeMemory(); }
    /** Hook for containers built on this view: a page started (true) or finished (false). */
    protected void onCorePage(boolean started, String url) {}
    public void destroy() { removeView(core); core.destroy(); }

    /**
     * Only page start and finish, url override, error, SSL error, form resubmission and request
     * interception reach the app's WebViewClient here; other events the UC SDK's client offers,
     * such as onReceivedHttpError, are left to android's defaults.
     */
    private class CoreClient extends android.webkit.WebViewClient {
        @Override public void onPageStarted(android.webkit.WebView v, String url, Bitmap icon) { onCorePage(true, url); client.onPageStarted(WebView.this, url, icon); }
        @Override public void onPageFinished(android.webkit.WebView v, String url) { onCorePage(false, url); client.onPageFinished(WebView.this, url); }
        @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) { return client.shouldOverrideUrlLoading(WebView.this, url); }
        @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest r) { return client.shouldOverrideUrlLoading(WebView.this, r.getUrl().toString()); }
        @Override public void onReceivedError(android.webkit.WebView v, int code, String desc, String url) { client.onReceivedError(WebView.this, code, desc, url); }
        @Override public void onReceivedSslError(android.webkit.WebView v, android.webkit.SslErrorHandler h, SslError e) { client.onReceivedSslError(WebView.this, new SslErrorHandler(h), e); }
        @Override public void onFormResubmission(android.webkit.WebView v, Message dontResend, Message resend) { client.onFormResubmission(WebView.this, dontResend, resend); }
        @Override public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v, android.webkit.WebResourceRequest r) {
            WebResourceResponse res = client.shouldInterceptRequest(WebView.this, new WebResourceRequest(r));
            return res == null ? null : res.toCore();
        }
    }

    /**
     * Only progress, title and JavaScript alerts reach the app's WebChromeClient here; confirm and
     * prompt dialogs and other chrome events get android's default handling, although the UC SDK's
     * WebChromeClient has callbacks for them too.
     */
    private class CoreChrome extends android.webkit.WebChromeClient {
        @Override public void onProgressChanged(android.webkit.WebView v, int p) { chromeClient.onProgressChanged(WebView.this, p); }
        @Override public void onReceivedTitle(android.webkit.WebView v, String t) { chromeClient.onReceivedTitle(WebView.this, t); }
        @Override public boolean onJsAlert(android.webkit.WebView v, String url, String msg, android.webkit.JsResult r) { return chromeClient.onJsAlert(WebView.this, url, msg, new JsResult(r)); }
    }
}
