// Stand-in for the maker's WindVane hybrid SDK (not served): base of JS bridge plugins.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVApiPlugin {
    protected Context mContext;
    protected IWVWebView mWebView;

    public void initialize(Context context, IWVWebView webView) { mContext = context; mWebView = webView; }

    public boolean execute(String action, String params, WVCallBackContext callback) { return false; }

    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
