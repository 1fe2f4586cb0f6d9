// Stand-in for the maker's UC WebView SDK (not served): hands on to android.webkit.MimeTypeMap.
package com.uc.webview.export;

public class MimeTypeMap {
    private static final MimeTypeMap SINGLETON = new MimeTypeMap();

    public static MimeTypeMap getSingleton() { return SINGLETON; }
    public static String getFileExtensionFromUrl(String url) { return android.webkit.MimeTypeMap.getFileExtensionFromUrl(url); }
    public String getMimeTypeFromExtension(String ext) { return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext); }
}
