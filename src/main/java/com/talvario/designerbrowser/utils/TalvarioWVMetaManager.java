/*
 * Holds one shared copy of the current page's meta data. initMetaInfo runs a script in the web
 * view that reads the WV and Talvario meta keys, parses the JSON result into metaDataObject and
 * then fires the optional callback. The getMetaValue overloads read from that object and fall back
 * from a Talvario key to its WV key. Reads made before the script returns, or after clear, return
 * null or the default.
 */
package com.talvario.designerbrowser.utils;

import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerbrowser.TalvarioBrowserContants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalvarioWVMetaManager {
    /**
     * Maps each Talvario meta key to its WV counterpart. The WV key is read only when the Talvario
     * key is absent from the page's meta data.
     */
    public static final Map<String, String> TALVARIO_FALLBACK_KEYS = new HashMap<>();
    static {
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Nav.HideNavBar", "WV.Meta.Nav.HideNavBar");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.DisableRefresh", "WV.Meta.DisableRefresh");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Share.Disabled", "WV.Meta.Share.Disabled");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Share.Title", "WV.Meta.Share.Title");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Share.Image", "WV.Meta.Share.Image");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Share.Text", "WV.Meta.Share.Text");
        TALVARIO_FALLBACK_KEYS.put("Talvario.Meta.Share.Url", "WV.Meta.Share.Url");
    }

    /**
     * Written from the JavaScript result callback and read by the getters without locking; null
     * means no page data is loaded.
     */
    public JSONObject metaDataObject = null;

    private TalvarioWVMetaManager() {}

    /**
     * The holder class creates the instance lazily on the first getInstance call, and class
     * initialisation guarantees there is only one.
     */
    public static class InstanceHolder {
        public static final TalvarioWVMetaManager INSTANCE = new TalvarioWVMetaManager();
    }

    public static TalvarioWVMetaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void initMetaInfo(final IWVWebView webView, @Nullable final OnMetaCallback callback) {
        List<String> metaKeys = new ArrayList<>();
        metaKeys.addAll(Arrays.asList(WVMetaConstants.WV_META_KEYS));
        metaKeys.addAll(Arrays.asList(TalvarioBrowserContants.TALVARIO_META_KEYS));
        // WV keys come first, then Talvario keys. Duplicates are not removed.
        String[] metaResults = new String[metaKeys.size()];
        metaKeys.toArray(metaResults);

        if (metaResults.length == 0) {
            clear();
            if (callback != null) {
                callback.onCallback();
            }
            return;
        }

        // Evaluation is asynchronous, so initMetaInfo returns before metaDataObject is updated,
        // and callers that need the values must wait for the callback.
        String script = BrowserUtil.getMetaDataScript(metaResults);
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String metaData = BrowserUtil.cleanJsResult(value);

                // An empty result or a parse failure leaves metaDataObject with its previous value
                // and does not invoke the callback.
                if (!TextUtils.isEmpty(metaData)) {
                    try {
                        metaDataObject = JSON.parseObject(metaData);
                        if (callback != null) {
                            callback.onCallback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void clear() {
        metaDataObject = null;
    }

    @Nullable
    public String getMetaValue(String key) {
        String val = null;

        if (metaDataObject != null) {
            // The fallback applies only when the key is missing entirely; a present key with a
            // null value returns null without trying the WV key. For example, a page with no
            // Talvario.Meta.Share.Title but with WV.Meta.Share.Title returns the WV value.
            if (metaDataObject.containsKey(key)) {
                val = metaDataObject.getString(key);
            } else if (TALVARIO_FALLBACK_KEYS.containsKey(key)) {
                String fallbackKey = TALVARIO_FALLBACK_KEYS.get(key);
                if (!TextUtils.isEmpty(fallbackKey)) {
                    // Every fallback target is a WV key, and no WV key is a key of the map, so
                    // this recursion goes at most one level deep.
                    return getMetaValue(fallbackKey);
                }
            }
        }

        return val;
    }

    public boolean getMetaValue(String key, boolean defaultVal) {
        boolean returnVal = defaultVal;

        if (metaDataObject != null) {
            if (metaDataObject.containsKey(key)) {
                Boolean val = null;
                try {
                    // A value that cannot be read as a boolean is caught here, and the default is
                    // returned just as for a missing key.
                    val = metaDataObject.getBoolean(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (val != null) {
                    returnVal = val;
                }
            } else if (TALVARIO_FALLBACK_KEYS.containsKey(key)) {
                String fallbackKey = TALVARIO_FALLBACK_KEYS.get(key);
                if (!TextUtils.isEmpty(fallbackKey)) {
                    return getMetaValue(fallbackKey, defaultVal);
                }
            }
        }

        return returnVal;
    }


    public interface OnMetaCallback {
        void onCallback();
    }
}
