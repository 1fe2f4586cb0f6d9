/*
 * Component registered under the name toolV2 that opens HSToolV2Activity in response to two action
 * names. Both actions need a current activity and a non-empty room id, and they differ only in
 * building the link with getV3 or getV4. The second action is honoured only while the debug tool
 * is enabled. Unknown actions, and calls missing those values, do nothing.
 */
package com.valrinor.hstoolv2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.valrinor.hstoolv2.activity.HSToolV2Activity;
import com.valrinor.hstoolv2.constants.ToolV2Link;
import com.talvario.appinfo.AppConfig;
import com.talvario.base.utils.ActivityHelper;

public class HSToolV2Component implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        cc.getContext();
        String actionName = cc.getActionName();
        if ("TOOLV2_ACTION_OPEN_TOOL_V2".equals(actionName)) {
            Activity activity = ActivityHelper.getCurrentActivity();
            // A param of another type makes these casts throw ClassCastException; a null contest
            // id is passed on to the link unchanged.
            String roomId = (String) cc.getParamItem("KEY_ROOM_ID");
            String contestId = (String) cc.getParamItem("KEY_CONTEST_ID");
            if (activity != null && !TextUtils.isEmpty(roomId)) {
                // The intent is built with the call's context but started from the current
                // activity, so it needs no new-task flag.
                Intent intent = new Intent(cc.getContext(), HSToolV2Activity.class);
                intent.setData(ToolV2Link.getV3(roomId, contestId, null, null));
                intent.addCategory("com.taobao.intent.category.HYBRID_UI");
                activity.startActivity(intent);
            }
        } else if (AppConfig.debugToolEnable() && "openHZV2Tool".equals(actionName)) {
            Activity activity = ActivityHelper.getCurrentActivity();
            String roomId = (String) cc.getParamItem("KEY_ROOM_ID");
            String contestId = (String) cc.getParamItem("KEY_CONTEST_ID");
            if (activity != null && !TextUtils.isEmpty(roomId)) {
                Intent intent = new Intent(cc.getContext(), HSToolV2Activity.class);
                intent.setData(ToolV2Link.getV4(roomId, contestId, null, null));
                intent.addCategory("com.taobao.intent.category.HYBRID_UI");
                activity.startActivity(intent);
            }
        }
        // Returns false on every path, including after the activity has been started.
        return false;
    }

    @Override
    public String getName() {
        return "toolV2";
    }
}
