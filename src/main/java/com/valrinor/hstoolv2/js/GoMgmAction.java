/*
 * Opens the mgmPageDetail route through NavUtils, launched from the activity currently in front.
 * params is ignored.
 */
package com.valrinor.hstoolv2.js;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.utils.NavUtils;

public class GoMgmAction implements HSCommonWvPlugin.HSPluginAction {
    public static GoMgmAction INSTANCE = new GoMgmAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        try {
            Activity activity = ActivityHelper.getCurrentActivity();
            // Nothing opens when no activity is current. The callback is never used, and true is
            // returned either way.
            if (activity != null) {
                NavUtils.nav(activity, "valrinor://m.valrinor.com/mgmPageDetail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String actionName() {
        return "goMgm";
    }
}
