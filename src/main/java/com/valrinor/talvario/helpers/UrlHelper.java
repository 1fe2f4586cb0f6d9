package com.valrinor.talvario.helpers;

/** Plist urls may be scheme-relative ("//host/path"); requests need a full url. */
public class UrlHelper {
    public static String resolveUrl(String url) {
        if (url == null) return null;
        url = url.trim();
        return url.startsWith("//") ? "https:" + url : url;
    }
}
