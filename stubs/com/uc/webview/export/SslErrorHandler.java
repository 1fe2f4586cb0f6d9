// Stand-in for the maker's UC WebView SDK (not served): answer to an SSL error.
package com.uc.webview.export;

public class SslErrorHandler {
    private final android.webkit.SslErrorHandler core;

    SslErrorHandler(android.webkit.SslErrorHandler core) { this.core = core; }
    public void proceed() { core.proceed(); }
    public void cancel() { core.cancel(); }
}
