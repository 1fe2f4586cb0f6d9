/*
 * Bridge plugin for the action getEncryptedDevAndEnvInfo. It reads an encryption key from the JSON
 * params and asks SecurityGuardManager's data collection component for an encrypted device and
 * environment string under that key. The string goes back to the page under encryptedInfo. Any
 * other action returns false, so the bridge treats it as unhandled.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.content.ContextWrapper;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public class TBSecurityGuardImpl extends WVApiPlugin {

    private static final String TAG = "TBSecurityGuardImpl";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // The true return only says the action was accepted; the page gets the actual outcome
        // through the callback.
        if ("getEncryptedDevAndEnvInfo".equals(action)) {
            getEncryptedDevAndEnvInfo(callback, params);
            return true;
        } else {
            return false;
        }
    }

    private void getEncryptedDevAndEnvInfo(WVCallBackContext callBackContext, String params) {

        // params like:{"key":"encrypt key"}
        String key = null;
        try {
            JSONObject object = JSON.parseObject(params);
            key = object.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "json parse error: " + e.getMessage());
            callBackContext.error("json parse error");
            return;
        }

        // A missing or empty "key" ends the call with a parameter error before the security
        // component is touched.
        if (TextUtils.isEmpty(key)) {
            callBackContext.error(WVResult.RET_PARAM_ERR);
            return;
        }

        try {
            ContextWrapper contextWrapper = new ContextWrapper(mContext);
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(contextWrapper);
            String encryptedInfo = securityGuardManager.getDataCollectionComp().getEncryptedDevAndEnvInfo(16, key);

            WVResult wvResult = new WVResult();
            wvResult.addData("encryptedInfo", encryptedInfo);
            callBackContext.success(wvResult);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "exec fail: " + e.getMessage());
            callBackContext.error();
        }
    }

}
