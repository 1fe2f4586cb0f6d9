// Stand-in for the maker's WindVane hybrid SDK (not served): the hybrid web view; pages call plugins through window.WindVane.call(...).
package android.taobao.windvane.extra.uc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jspatch.WVJsPatch;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class WVUCWebView extends WebView implements IWVWebView {
    static final String BRIDGE_JS = "(function(){if(window.WindVane&&window.WindVane.__native)return;var n=0,cbs={};"
            + "window.WindVane={__native:1,call:function(c,m,p,s,f){var id=''+(++n);cbs[id]=[s,f];"
            + "__WindVane__.call(c,m,typeof p=='string'?p:JSON.stringify(p||{}),id);},"
            + "onResult:function(id,ok,json){var c=cbs[id];delete cbs[id];if(!c)return;var r;try{r=JSON.parse(json)}catch(e){r=json}"
            + "var fn=ok?c[0]:c[1];if(fn)fn(r);}};document.dispatchEvent(new Event('WindVaneReady'));})();";
    private static final Map<WVUCWebView, Boolean> LIVE = Collections.synchronizedMap(new WeakHashMap<>());
    private static volatile boolean useTaobaoNetwork;

    protected Context context;
    protected WebViewClient webViewClient;
    public String bizCode = "";
    private final Map<String, WVApiPlugin> plugins = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WVUIModel wvUIModel;

    public WVUCWebView(Context context) { this(context, null); }
    public WVUCWebView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        core.addJavascriptInterface(new Bridge(), "__WindVane__");
        wvUIModel = new WVUIModel(context, this);
        setWebViewClient(new WVUCWebViewClient(context));
        setWebChromeClient(new WVUCWebChromeClient(context));
        LIVE.put(this, Boolean.TRUE);
    }

    public static void setUseTaobaoNetwork(boolean use) { useTaobaoNetwork = use; }

    public static List<WVUCWebView> liveViews() { synchronized (LIVE) { return new ArrayList<>(LIVE.keySet()); } }

    @Override public void setWebViewClient(WebViewClient client) { webViewClient = client; super.setWebViewClient(client); }

    public void setWvUIModel(WVUIModel model) { wvUIModel = model; }
    public WVUIModel getWvUIModel() { return wvUIModel; }

    public void setSupportDownload(boolean support) {
        core.setDownloadListener(!support ? null : (url, ua, disposition, mime, length) -> {
            try { getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); }
            catch (ActivityNotFoundException e) { Log.w("WVUCWebView", "no app for download " + url); }
        });
    }

    /** 4100: the page can't be shown (error / blocked url). */
    public void onMessage(int what, Object obj) {
        Log.d("WVUCWebView", "message " + what + " " + obj);
        if (what == 4100 && wvUIModel != null) wvUIModel.loadErrorPage();
    }

    public String getCurrentUrl() { return getUrl(); }

    public boolean back() {
        if (canGoBack()) { goBack(); return true; }
        return false;
    }

    public void fireEvent(String event, String data) {
        String d = data == null || data.isEmpty() ? "{}" : data;
        String js = "(function(){var d;try{d=JSON.parse(" + JSONObject.quote(d) + ")}catch(e){d=" + JSONObject.quote(d) + "}"
                + "document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ",{detail:d}));})()";
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(js, null); else main.post(() -> evaluateJavascript(js, null));
    }

    @Override
    protected void onCorePage(boolean started, String url) {
        if (started) return;
        evaluateJavascript(BRIDGE_JS, null);
        for (String s : WVJsPatch.getInstance().scriptsFor(url)) evaluateJavascript(s, null);
    }

    @Override public void onPause() { for (WVApiPlugin p : plugins.values()) p.onPause(); super.onPause(); }
    @Override public void onResume() { super.onResume(); for (WVApiPlugin p : plugins.values()) p.onResume(); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { for (WVApiPlugin p : plugins.values()) p.onActivityResult(requestCode, resultCode, data); }

    @Override
    public void destroy() {
        LIVE.remove(this);
        for (WVApiPlugin p : plugins.values()) p.onDestroy();
        plugins.clear();
        super.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void call(String cls, String method, String params, String id) {
            main.post(() -> WVJsBridge.getInstance().call(context, WVUCWebView.this, plugins, cls, method, params, id));
        }
    }
}
