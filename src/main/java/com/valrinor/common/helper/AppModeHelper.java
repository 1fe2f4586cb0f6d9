package com.valrinor.common.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import com.talvario.appinfo.AppGlobals;

/** Device facts for requests and layouts: the device's id, and whether the screen is wide. */
public class AppModeHelper {
    public static String getDeviceNumber() {
        Context c = AppGlobals.getApplication();
        String id = c == null ? null : Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Landscape, or a screen at least 600dp wide. */
    public static boolean isWideScreen() {
        Context c = AppGlobals.getApplication();
        if (c == null) return false;
        Configuration cf = c.getResources().getConfiguration();
        return cf.orientation == Configuration.ORIENTATION_LANDSCAPE || cf.screenWidthDp >= 600;
    }
}
