/*
 * Reads a data string from the JSON params and shows a DownloadDesignDialog built from it on the
 * activity that is currently in front.
 */
package com.valrinor.hstoolv2.js;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hstoolv2.widget.DownloadDesignDialog;
import com.talvario.base.utils.ActivityHelper;

import org.json.JSONObject;

public class SaveToolPhotoAction implements HSCommonWvPlugin.HSPluginAction {

    public static SaveToolPhotoAction INSTANCE = new SaveToolPhotoAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String data = jsonObject.optString("data");
            // Nothing is shown when data is missing or empty, or when no activity is current.
            // Malformed params are caught and only logged.
            if(!TextUtils.isEmpty(data)){
                Activity currentActivity = ActivityHelper.getCurrentActivity();
                if(currentActivity != null){
                    new DownloadDesignDialog(currentActivity,data).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true in every case and never calls the callback, so the page gets no result.
        return true;
    }

    @Override
    public String actionName() {
        return "saveToolPhoto";
    }
}
