package com.evrinex.valrinor.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether pushes may be shown: the system allows the app's notifications and the user's "showNotification" setting is on. */
public class PushUtils {
    public static boolean isPushAllowed(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()
                && Boolean.TRUE.equals(PrefsUtils.get("showNotification", true));
    }
}
