/*
 * Builds a fastjson object holding the current profile's VIP flag as isVip and its uid as uid,
 * both from IHSProfileApi through ApiCenter. It returns the object to the page as a JSON string.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.talvario.android.common.ApiCenter;

public class GetUserInfoAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetUserInfoAction INSTANCE = new GetUserInfoAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isVip", ApiCenter.get(IHSProfileApi.class).getMyProfileIsVip());
        // The key here is uid, while GetClientInfoAction sends the same value under userId.
        jsonObject.put("uid", ApiCenter.get(IHSProfileApi.class).getMyProfileUid());
        wvCallBackContext.success(jsonObject.toJSONString());
        return true;
    }

    @Override
    public String actionName() {
        return "getUserInfo";
    }
}
