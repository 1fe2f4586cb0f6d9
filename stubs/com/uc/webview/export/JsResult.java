// Stand-in for the maker's UC WebView SDK (not served): answer to a JS dialog.
package com.uc.webview.export;

public class JsResult {
    private final android.webkit.JsResult core;

    JsResult(android.webkit.JsResult core) { this.core = core; }
    public void confirm() { core.confirm(); }
    public void cancel() { core.cancel(); }
}
