package com.valrinor.common.system;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up views the design screens share.
 */
public class ViewDataBinder {
    /** A web view that runs the 3D viewer page: scripts, storage, fitted to the screen. */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
