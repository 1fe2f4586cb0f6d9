// Stand-in for the maker's UC WebView SDK (not served): hands on to android.webkit.WebSettings.
package com.uc.webview.export;

/**
 * Only these settings reach the wrapped android WebSettings; the UC SDK's WebSettings, like
 * android's, has many more.
 */
public class WebSettings {
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) { this.s = s; }
    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }
    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }
    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }
    public void setUseWideViewPort(boolean b) { s.setUseWideViewPort(b); }
    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }
    public void setDisplayZoomControls(boolean b) { s.setDisplayZoomControls(b); }
    public void setSupportZoom(boolean b) { s.setSupportZoom(b); }
    public void setNeedInitialFocus(boolean b) { s.setNeedInitialFocus(b); }
    public void setSaveFormData(boolean b) { s.setSaveFormData(b); }
    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }
    public String getUserAgentString() { String ua = s.getUserAgentString(); return ua == null ? "" : ua; }
}
