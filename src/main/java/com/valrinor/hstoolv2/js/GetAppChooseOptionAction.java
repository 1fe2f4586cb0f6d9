/*
 * Returns the stored sort type to the page. It reads the value that ChangeAppChooseOptionAction
 * saved under TOOL_SORT_TYPE, puts it into a JSON object as sortType, and passes that object to
 * success as the data of a WVResult.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.talvario.base.KV;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAppChooseOptionAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetAppChooseOptionAction INSTANCE = new GetAppChooseOptionAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        // ALPHABETIC is used when nothing has been stored yet, so the page gets a value even
        // before any choice was saved.
        String sortType = KV.defaultKV().getString("TOOL_SORT_TYPE",
                "ALPHABETIC");
        JSONObject options = new JSONObject();
        try {
            options.put("sortType", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // success is called even if put threw, in which case the data is an empty object.
        WVResult wvResult = new WVResult("");
        wvResult.setData(options);
        wvCallBackContext.success(wvResult);
        return true;
    }

    @Override
    public String actionName() {
        return "getAppChooseOption";
    }
}
