/*
 * Bridge plugin for the action show. It loads the url from the JSON params into a new WVUCWebView
 * and shows that view as the custom content of a card-style TBMaterialDialog. An empty url or bad
 * JSON yields an error whose message sits under the key TBWVDialogImpl.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.uikit.extend.component.unify.Dialog.TBMaterialDialog;

public class TBWVDialogImpl extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("show".equals(action)) {
            showDialog(params, callback);
            return true;
        } else {
            return false;
        }
    }

    public void showDialog(String params, WVCallBackContext callback) {
        try {
            JSONObject jsonObject = JSON.parseObject(params);
            WVResult wvResult = new WVResult();
            if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                // A fresh web view is built on each call, so every show opens its own page rather
                // than reusing an earlier dialog.
                WVUCWebView web = new WVUCWebView(mContext);
                web.loadUrl(jsonObject.getString("url"));

                TBMaterialDialog materialDialog = new TBMaterialDialog.Builder(mContext)
                        .cardDialog(true)
                        .customView(web, false)
                        .build();
                materialDialog.show();
                // Success is sent right after show(), without waiting for the loaded page to
                // finish.
                callback.success();
            } else {
                wvResult.addData("TBWVDialogImpl", "<showDialog> url parameter not found!");
                callback.error(wvResult);
            }
        } catch (JSONException e) {
            WVResult wvResult = new WVResult();
            wvResult.addData("TBWVDialogImpl", "<showDialog> json parse error");
            callback.error(wvResult);
        }
    }
}
