package com.valrinor.common.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evrinex.valrinor.util.ActivityTracker;
import com.evrinex.valrinor.util.GCMInfoBean;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.helpers.ui.ActivityHelper;

/** Takes the push notice an intent carries ("<package>.GCMInfo") and opens its target from the screen in front. */
public class PushIntentHandler {
    public static void handle(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key.endsWith(".GCMInfo") && value instanceof GCMInfoBean) {
                // Posted, so it runs once the home screen that got the intent is in front again.
                new Handler(Looper.getMainLooper()).post(() -> open((GCMInfoBean) value));
            }
        }
    }

    /** As GCMIntentService types it: 4 a design, 6 a design at its comments (url "designId___module"), 7 a user (url the user id). */
    static void open(GCMInfoBean info) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        String url = info.getUrl();
        if (activity == null || url == null) return;
        int type = info.getNotifyType();
        if (type == 4 || type == 6) {
            new DocumentActionHandler(null).openDocument(url.split("___")[0], ActivityHelper.getContainerView(activity), type == 6);
        } else if (type == 7) {
            ProfilePageActivity.start(activity, url);
        }
    }
}
