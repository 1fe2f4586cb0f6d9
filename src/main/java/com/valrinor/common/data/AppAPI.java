package com.valrinor.common.data;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.google.ar.core.ArCoreApk;
import com.talvario.appinfo.AppGlobals;

/**
 * App facts the old tool reads: version code and pad flag (saved by ValriNorApplication at start,
 * worked out here when not saved yet), the device line, AR support.
 */
public class AppAPI {
    private static Boolean pid;
    private static int versionCode;

    public static void savePid(boolean isPid) {
        pid = isPid;
    }

    /** A pad: a large or xlarge screen layout. */
    public static boolean isPid() {
        if (pid == null) {
            Context c = AppGlobals.getApplication();
            return c != null && (c.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return pid;
    }

    public static void saveVersionCode(Context context) {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            versionCode = 0;
        }
    }

    public static int versionCode() {
        if (versionCode <= 0 && AppGlobals.getApplication() != null) saveVersionCode(AppGlobals.getApplication());
        return Math.max(1, versionCode);
    }

    public static String getMobileInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /** Whether the device runs AR. */
    public static boolean isSupport() {
        Context c = AppGlobals.getApplication();
        return c != null && ArCoreApk.getInstance().checkAvailability(c).isSupported();
    }
}
