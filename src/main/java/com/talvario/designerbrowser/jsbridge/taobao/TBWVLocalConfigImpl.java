/*
 * Bridge plugin for the action write. It stores one string value in the app's default
 * SharedPreferences, but only under the key spdy_demotion. Any other key, or bad JSON, gets a
 * parameter error and nothing is written.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvario.appinfo.AppGlobals;

public class TBWVLocalConfigImpl extends WVApiPlugin {

    private static final String TAG = "TBWVLocalConfigImpl";

    /**
     * The single preference key that pages may set through this plugin; all other keys are
     * rejected.
     */
    private static final String KEY_SPDY = "spdy_demotion";

    @Override
    public boolean execute(String action, String aParams, WVCallBackContext callback) {
        if ("write".equals(action)) {
            write(aParams, callback);
            return true;
        } else {
            return false;
        }
    }

    private void write(String params, WVCallBackContext callback) {

        String key;
        String value;

        try {
            JSONObject jsonObject = JSON.parseObject(params);
            key = jsonObject.getString("key");
            value = jsonObject.getString("value");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "json parse fail: " + e.getMessage());
            callback.error(WVResult.RET_PARAM_ERR);
            return;
        }

        // Comparing from the constant side keeps a missing key, which is null, on the error path
        // instead of throwing.
        if (!KEY_SPDY.equals(key)) {
            callback.error(WVResult.RET_PARAM_ERR);
            return;
        }

        // The application object from AppGlobals supplies the context, so the write does not
        // depend on the calling page's context.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.getApplication());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply() writes in the background, so success is reported before the value is stored on
        // disk.
        editor.apply();

        callback.success();
    }

}
