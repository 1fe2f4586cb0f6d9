// Stand-in for the maker's WindVane hybrid SDK (not served): what plugins and UI models see of a web view.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public interface IWVWebView {
    Context getContext();
    String getUrl();
    String getCurrentUrl();
    void loadUrl(String url);
    void reload();
    boolean back();
    void evaluateJavascript(String script, ValueCallback<String> callback);
    void fireEvent(String event, String data);
}
