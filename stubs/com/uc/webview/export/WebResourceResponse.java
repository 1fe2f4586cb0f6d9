// Stand-in for the maker's UC WebView SDK (not served): a response the app serves to a page.
package com.uc.webview.export;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse {
    private final String mimeType, encoding;
    private final InputStream data;
    private Map<String, String> headers;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) { this.mimeType = mimeType; this.encoding = encoding; this.data = data; }
    public void setResponseHeaders(Map<String, String> h) { headers = h; }
    public Map<String, String> getResponseHeaders() { return headers; }

    android.webkit.WebResourceResponse toCore() {
        android.webkit.WebResourceResponse r = new android.webkit.WebResourceResponse(mimeType, encoding, data);
        if (headers != null) r.setResponseHeaders(headers);
        return r;
    }
}
