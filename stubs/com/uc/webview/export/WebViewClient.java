// Stand-in for the maker's UC WebView SDK (not served): page callbacks, fed by the wrapped android WebView.
package com.uc.webview.export;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {}
    public void onPageFinished(WebView view, String url) {}
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { if (handler != null) handler.cancel(); }
    public void onFormResubmission(WebView view, Message dontResend, Message resend) { if (dontResend != null) dontResend.sendToTarget(); }
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) { return null; }
}
