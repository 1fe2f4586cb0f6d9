// Stand-in for the maker's Phenix image SDK (not served): tells local from network image addresses.
package com.taobao.phenix.request;

import android.net.Uri;

public class SchemeInfo {
    public static final String RES_SCHEME = "res://";
    private final String scheme;

    private SchemeInfo(String scheme) { this.scheme = scheme; }

    public static String wrapRes(int resId) { return RES_SCHEME + resId; }

    public static SchemeInfo parse(String url) {
        if (url == null || url.isEmpty()) return new SchemeInfo("");
        if (url.startsWith("/")) return new SchemeInfo(url.startsWith("//") ? "https" : "file");
        String s = Uri.parse(url).getScheme();
        return new SchemeInfo(s == null ? "file" : s.toLowerCase());
    }

    public boolean isNetworkUri() { return "http".equals(scheme) || "https".equals(scheme); }
    public boolean isLocalUri() { return !isNetworkUri() && !scheme.isEmpty(); }
}
