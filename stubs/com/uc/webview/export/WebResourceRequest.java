// Stand-in for the maker's UC WebView SDK (not served): a resource request of a page.
package com.uc.webview.export;

import android.net.Uri;

import java.util.Map;

public class WebResourceRequest {
    private final android.webkit.WebResourceRequest core;

    WebResourceRequest(android.webkit.WebResourceRequest core) { this.core = core; }
    public Uri getUrl() { return core.getUrl(); }
    public String getMethod() { return core.getMethod(); }
    public Map<String, String> getRequestHeaders() { return core.getRequestHeaders(); }
    public boolean isForMainFrame() { return core.isForMainFrame(); }
}
