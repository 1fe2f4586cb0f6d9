// Stand-in for the maker's WindVane hybrid SDK (not served): routes a page's bridge call to its plugin.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Map;

public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();
    private volatile boolean enabled = true;

    public static WVJsBridge getInstance() { return INSTANCE; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    /** Runs cls.method(params) on the plugin instance kept in instances (one per web view). */
    public void call(Context context, IWVWebView webView, Map<String, WVApiPlugin> instances, String cls, String method, String params, String callId) {
        WVCallBackContext cb = new WVCallBackContext(webView, callId);
        if (!enabled) { cb.error(WVResult.NO_PERMISSION); return; }
        String[] target = WVPluginManager.resolve(cls, method);
        WVApiPlugin plugin = instances.get(target[0]);
        if (plugin == null) {
            Class<? extends WVApiPlugin> c = WVPluginManager.getPluginClass(target[0]);
            if (c == null) { cb.error(WVResult.NO_METHOD); return; }
            try {
                java.lang.reflect.Constructor<? extends WVApiPlugin> k = c.getDeclaredConstructor();
                k.setAccessible(true);
                plugin = k.newInstance();
                plugin.initialize(context, webView);
                instances.put(target[0], plugin);
            } catch (Exception e) {
                Log.w("WVJsBridge", "cannot create plugin " + c, e);
                cb.error(WVResult.NO_METHOD);
                return;
            }
        }
        try {
            boolean handled = plugin.execute(target[1], params, cb);
            if (!handled && !cb.answered) {
                for (Method m : plugin.getClass().getMethods()) {
                    if (m.getName().equals(target[1]) && m.isAnnotationPresent(WindVaneInterface.class)) {
                        m.invoke(plugin, cb, params);
                        return;
                    }
                }
                cb.error(WVResult.NO_METHOD);
            }
        } catch (Throwable t) {
            Log.w("WVJsBridge", "plugin " + cls + "." + method + " failed", t);
            if (!cb.answered) cb.error();
        }
    }
}
