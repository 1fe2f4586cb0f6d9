package com.evrinex.valrinor.util;

/**
 * The old tool's log wrapper over android.util.Log; debug, verbose and info lines are written only
 * while isDebugMode is on (GlobalProperties sets it from AppConfig.isPrintLog).
 */
public class Log {
    public static boolean isDebugMode = true;

    public static void d(String tag, String msg) {
        if (isDebugMode) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (isDebugMode) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebugMode) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void logImageDownloader(String tag, String msg) {
        d(tag, msg);
    }
}
