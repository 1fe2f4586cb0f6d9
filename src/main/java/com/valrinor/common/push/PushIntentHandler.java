package com.valrinor.common.push;

import android.content.Intent;
import android.os.Bundle;

import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.GCMInfoBean;

/** Takes the push notice an intent carries ("<package>.GCMInfo") and queues it for the home screen. */
public class PushIntentHandler {
    public static void handle(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key.endsWith(".GCMInfo") && value instanceof GCMInfoBean) {
                AppSettings.getInstance().pendingGcmInfo = (GCMInfoBean) value;
            }
        }
    }
}
