/*
 * Bridge plugin for the action parse. It reads an image url and view size from the JSON params and
 * returns, under url, the address ImageStrategyUtil.getFinalUrl picks for that size. Only
 * unparseable params give an error; missing fields still produce a success reply.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvario.utils.ImageStrategyUtil;

/**
 * 淘宝图片URL优化jsbridge
 */

public class TBWVImageURLParserImpl extends WVApiPlugin {

    private static final String TAG = "TBWVImageURLParser";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("parse".equals(action)) {
            parse(params, callback);
            return true;
        } else {
            return false;
        }
    }

    private void parse(String params, WVCallBackContext callback) {
        // params {"url":"image url","viewWidth":1440,"viewHeight":720}
        JSONObject obj = null;
        try {
            obj = JSON.parseObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "param parse to JSON error, param = " + params);
            callback.error();
            return;
        }
        String originUrl = obj.getString("url");
        // getIntValue gives 0 for an absent field, so {"url":"a.jpg"} reaches getFinalUrl with
        // width 0 and height 0.
        int viewHeight = obj.getIntValue("viewHeight");
        int viewWidth = obj.getIntValue("viewWidth");

        WVResult result = new WVResult();
        // The reply reuses the input's key name, so the page reads the optimised address from the
        // same url field it sent.
        result.addData("url", ImageStrategyUtil.getFinalUrl(originUrl, viewWidth, viewHeight));
        callback.success(result);
    }
}
