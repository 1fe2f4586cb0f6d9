package com.valrinor.common.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.talvario.appinfo.AppGlobals;

/** App facts the old tool's beans and database read: version code, device line, tablet or not. */
public class AppAPI {
    public static int versionCode() {
        try {
            Context c = AppGlobals.getApplication();
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return Math.max(1, info.versionCode);
        } catch (Exception e) {
            return 1;
        }
    }

    public static String getMobileInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /** True on a pad (smallest width of 600dp and more). */
    public static boolean isPid() {
        Context c = AppGlobals.getApplication();
        return c != null && c.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
