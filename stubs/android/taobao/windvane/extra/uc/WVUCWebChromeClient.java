// Stand-in for the maker's WindVane hybrid SDK (not served): chrome callbacks of the hybrid web view.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.WebChromeClient;

public class WVUCWebChromeClient extends WebChromeClient {
    protected Context mContext;

    public WVUCWebChromeClient() {}
    public WVUCWebChromeClient(Context context) { mContext = context; }
}
