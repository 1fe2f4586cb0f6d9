package com.evrinex.valrinor.util;

/** Debug-only log lines of the old tool. */
public class DebugLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
