// Stand-in for the maker's WindVane hybrid SDK (not served): sends a bridge call's answer back to the page.
package android.taobao.windvane.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

public class WVCallBackContext {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final IWVWebView webView;
    private final String callId;
    volatile boolean answered;

    public WVCallBackContext(IWVWebView webView, String callId) { this.webView = webView; this.callId = callId; }

    public void success() { success(new WVResult()); }
    public void success(WVResult r) { if (r == null) r = new WVResult(); if (r.getResult() == null) r.setSuccess(); answer(true, r.toJsonString()); }
    public void success(String json) { answer(true, json == null || json.isEmpty() ? new WVResult().toJsonString() : json); }
    public void error() { error(new WVResult(WVResult.FAIL)); }
    public void error(WVResult r) { if (r == null) r = new WVResult(WVResult.FAIL); if (WVResult.SUCCESS.equals(r.getResult())) r.setResult(WVResult.FAIL); answer(false, r.toJsonString()); }
    public void error(String ret) { answer(false, new WVResult(ret == null || ret.isEmpty() ? WVResult.FAIL : ret).toJsonString()); }

    public void fireEvent(String event) { fireEvent(event, "{}"); }
    public void fireEvent(String event, String data) { if (webView != null) webView.fireEvent(event, data); }

    private void answer(boolean ok, String json) {
        answered = true;
        if (webView == null || callId == null) return;
        String js = "window.WindVane&&window.WindVane.onResult(" + JSONObject.quote(callId) + "," + ok + "," + JSONObject.quote(json) + ")";
        Runnable r = () -> webView.evaluateJavascript(js, null);
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}
