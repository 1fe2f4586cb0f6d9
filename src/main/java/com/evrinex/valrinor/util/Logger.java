package com.evrinex.valrinor.util;

/** Named-level log lines over the old tool's Log wrapper. */
public class Logger {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void log(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
}
