// Stand-in for the maker's WindVane hybrid SDK (not served): sends a named event to every open hybrid page.
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.webview.IWVWebView;

public class WVStandardEventCenter {
    public static void postNotificationToJS(String event, String data) {
        for (WVUCWebView v : WVUCWebView.liveViews()) v.fireEvent(event, data);
    }

    public static void postNotificationToJS(IWVWebView webView, String event, String data) { if (webView != null) webView.fireEvent(event, data); }
}
