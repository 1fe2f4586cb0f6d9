package com.valrinor.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.data.AppAPI;

import java.util.Locale;

/**
 * Device and language mode of the app: device id, pad or wide screen, AR and 3D editing support,
 * and the push topic of the current language. The same helper imported from common.mode,
 * common.util, common.app, common.locale and common.b is this class.
 */
public class AppModeHelper {
    private static String language = Locale.getDefault().getLanguage();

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

    public static boolean isPad() {
        return AppAPI.isPid();
    }

    public static String getLanguage() {
        return language;
    }

    /** Takes the device's current language as the app's mode. */
    public static void updateMode() {
        language = Locale.getDefault().getLanguage();
    }

    /** Push topic of the current language mode. */
    public static String getTopic() {
        return "android_" + language.toLowerCase(Locale.ROOT);
    }

    public static boolean isArSupported() {
        return AppAPI.isSupport();
    }

    public static boolean isArEnabled() {
        return isArSupported();
    }

    /** The 3D design tool runs on OpenGL ES 2.0 and later. */
    public static boolean isEditEnabled() {
        Context c = AppGlobals.getApplication();
        ActivityManager am = c == null ? null : (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }
}
