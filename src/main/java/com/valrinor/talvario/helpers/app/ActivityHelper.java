package com.valrinor.talvario.helpers.app;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the app's process is in the background (no screen of it in front). */
public class ActivityHelper {
    public static boolean isInBackground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
