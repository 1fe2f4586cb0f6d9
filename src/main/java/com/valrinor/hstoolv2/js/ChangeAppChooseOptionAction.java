/*
 * Stores the sort type chosen on the web page. It parses the params as JSON and saves a non-empty
 * sortType under the TOOL_SORT_TYPE key of the default KV store, where GetAppChooseOptionAction
 * reads it back.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.talvario.base.KV;

import org.json.JSONObject;

public class ChangeAppChooseOptionAction implements HSCommonWvPlugin.HSPluginAction {

    public static ChangeAppChooseOptionAction INSTANCE = new ChangeAppChooseOptionAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {

        try {
            JSONObject jsonObject = new JSONObject(params);
            String sortType = jsonObject.optString("sortType");
            // optString gives an empty string when the key is absent, so a missing or empty
            // sortType leaves the stored value as it was.
            if(!TextUtils.isEmpty(sortType)){
                KV.defaultKV().putString("TOOL_SORT_TYPE",sortType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true even when params fail to parse, and never uses the callback context.
        return true;
    }

    @Override
    public String actionName() {
        return "changeAppChooseOption";
    }
}
