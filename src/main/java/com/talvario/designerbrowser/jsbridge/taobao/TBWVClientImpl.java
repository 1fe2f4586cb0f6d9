/*
 * Bridge plugin for the action open. It takes a url from the JSON params and hands it to Nav with
 * escape allowed. The page gets success when Nav reports it handled the uri, and otherwise an
 * error whose msg field explains why.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.nav.Nav;

public class TBWVClientImpl extends WVApiPlugin {

    @Override
    public boolean execute(String action, String aParams, WVCallBackContext callback) {
        if ("open".equals(action)) {
            open(aParams, callback);
            return true;
        } else {
            return false;
        }
    }

    public final void open(String param, WVCallBackContext callback) {

        WVResult wvResult = new WVResult();
        String errorMsg = "";
        JSONObject obj = null;
        try {
            obj = JSON.parseObject(param);
            String url = obj.getString("url");
            // Nav's boolean alone decides between success and the "Nav error" reply.
            boolean navResult = Nav.from(mContext).allowEscape().toUri(Uri.parse(url));
            if (navResult) {
                callback.success();
            } else {
                errorMsg = "Nav error";
                wvResult.addData("msg", errorMsg);
                callback.error(wvResult);
            }
        } catch (JSONException e) {
            // Malformed params are reported under the same msg key as a navigation failure, so the
            // page reads one field for both cases.
            errorMsg = "JSON parse error";
            wvResult.addData("msg", errorMsg);
            callback.error(wvResult);
        }
    }
}
