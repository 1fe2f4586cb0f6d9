/*
 * Takes an image url from the JSON params and saves that image to the album through ImageExUtils,
 * with the loading dialog showing. When the save callback delivers a Uri, doSysShare opens the
 * system share chooser for it. The share step runs from that callback, not from execute's own
 * flow, and execute returns true without using the callback context.
 */
package com.valrinor.hstoolv2.js;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.allemex.businessimpl.common.utils.ImageExUtils;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.talvario.base.utils.ActivityHelper;

import org.json.JSONObject;

public class WakeShareOperationAction implements HSCommonWvPlugin.HSPluginAction {

    public static WakeShareOperationAction INSTANCE = new WakeShareOperationAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {

        try {
            JSONObject jsonObject = new JSONObject(params);

            String imageUrl = jsonObject.optString("url");
            if (!TextUtils.isEmpty(imageUrl)) {

                // The dialog is shown only when there is a url, which pairs it with the hide call
                // inside the save callback.
                HSLoadingDialog.show();
                ImageExUtils.saveImageToAlbum(imageUrl, uri -> {
                    // The dialog is hidden whatever the save result. A null uri skips sharing
                    // entirely.
                    HSLoadingDialog.hide();
                    if (uri != null) {
                        doSysShare(uri);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public final void doSysShare(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser makes the user pick the target app and shows Share as its title.
        Intent chooser = Intent.createChooser(intent, "Share");
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        // If no activity is current when the save finishes, the chooser is not started.
        if (currentActivity != null) {
            currentActivity.startActivity(chooser);
        }
    }


    @Override
    public String actionName() {
        return "wakeShareOperation";
    }
}
