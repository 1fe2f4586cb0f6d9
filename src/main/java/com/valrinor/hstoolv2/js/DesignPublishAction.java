/*
 * Parses the params with fastjson and passes the resulting object to the shared
 * DesignPublishManager to start a publish.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hstoolv2.publish.DesignPublishManager;

public class DesignPublishAction implements HSCommonWvPlugin.HSPluginAction {
    public static DesignPublishAction INSTANCE = new DesignPublishAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        JSONObject publishInfo = JSON.parseObject(params);
        DesignPublishManager.INSTANCE.startWithInfo(publishInfo);

        // Returns false and sends nothing through the callback context. Exceptions from parsing or
        // from startWithInfo are not caught here.
        return false;
    }

    @Override
    public String actionName() {
        return "designPublishV4";
    }
}
