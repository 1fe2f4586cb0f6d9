/*
 * Logs the current user out through IHSLoginApi. Once onLogout fires, it finishes every activity
 * and opens the index route with needLogin=true, passing tab set to design.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.talvario.utils.NavUtils;

public class LoginAction implements HSCommonWvPlugin.HSPluginAction {

    public static final LoginAction INSTANCE = new LoginAction();


    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        ApiCenter.get(IHSLoginApi.class).logout(new SimpleLoginCallback() {
            @Override
            public void onLogout() {
                // All activities are finished before navigating, so navigation uses the
                // application context instead of an activity.
                ActivityHelper.finishAll();
                NavUtils.nav(AppGlobals.getApplication(),"valrinor://m.valrinor.com/index?needLogin=true","tab","design");
            }

        });
        // success is sent without waiting for onLogout, so the page is not told whether logout
        // completed.
        wvCallBackContext.success();
        return true;
    }

    @Override
    public String actionName() {
        return "login";
    }
}
