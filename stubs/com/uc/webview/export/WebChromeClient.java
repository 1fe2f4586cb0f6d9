// Stand-in for the maker's UC WebView SDK (not served): chrome callbacks, fed by the wrapped android WebView.
package com.uc.webview.export;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {}
    public void onReceivedTitle(WebView view, String title) {}
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) { return false; }
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) { return false; }
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) { return false; }
    public boolean onConsoleMessage(ConsoleMessage message) { return false; }
}
