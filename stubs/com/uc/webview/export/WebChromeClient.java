// Stand-in for the maker's UC WebView SDK (not served): chrome callbacks, fed by the wrapped android WebView.
package com.uc.webview.export;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {}
    public void onReceivedTitle(WebView view, String title) {}
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) { return false; }
}
