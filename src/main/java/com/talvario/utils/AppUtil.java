/*
 * Returns the current process name, read directly from the platform on API 28 and later, otherwise
 * found by matching this pid among the running app processes.
 */
package com.talvario.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

public class AppUtil {

    /** Name of the process this code runs in, or null when it can't be told. */
    public static String getProcessName(Context context) {
        // An empty platform result also falls back to the pid search below.
        if (Build.VERSION.SDK_INT >= 28 && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the service is missing or no running entry has this pid.
        return null;
    }
}
