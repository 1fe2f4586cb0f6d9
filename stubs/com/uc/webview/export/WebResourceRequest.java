// Stand-in for the maker's UC WebView SDK (not served): a resource request of a page.
package com.uc.webview.export;

import android.net.Uri;

public class WebResourceRequest {
    private final android.webkit.WebResourceRequest core;

    WebResourceRequest(android.webkit.WebResourceRequest core) { this.core = core; }
    public Uri getUrl() { return core.getUrl(); }
    public String getMethod() { return core.getMethod(); }
}
