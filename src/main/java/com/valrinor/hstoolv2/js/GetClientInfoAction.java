/*
 * Answers the page's client-info request in one step. It starts from the fields given by
 * HSClientInfo.getJson, adds two values from the profile service, serializes the object with
 * toJSONString, and passes that string to success.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.common.HSClientInfo;
import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.talvario.android.common.ApiCenter;

/**
 * Bridge action returning the shared client info plus the current profile's user and valrinor
 * ids.
 */
public class GetClientInfoAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetClientInfoAction INSTANCE = new GetClientInfoAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        JSONObject jsonObject = HSClientInfo.getJson();
        // Each put fetches the profile service again through ApiCenter instead of keeping a
        // reference to it.
        jsonObject.put("userId", ApiCenter.get(IHSProfileApi.class).getMyProfileUid());
        jsonObject.put("valrinorId", ApiCenter.get(IHSProfileApi.class).getValrinorId());
        // The reply is a plain JSON string rather than a WVResult, so the client fields and both
        // ids arrive together in one flat object.
        wvCallBackContext.success(jsonObject.toJSONString());
        return true;
    }

    @Override
    public String actionName() {
        return "getClientInfo";
    }
}
