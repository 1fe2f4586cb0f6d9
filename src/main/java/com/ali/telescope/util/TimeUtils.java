/*
 * Keeps a single global stopwatch: traceBegin overwrites the stored tag and start time, and
 * traceEnd logs the elapsed milliseconds only when its tag matches the last tag begun.
 */
package com.ali.telescope.util;

public class TimeUtils {
    public static String sTag = "null";
    public static long sBegin = getTime();

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static void traceBegin(String tag) {
        sTag = tag;
        sBegin = getTime();
    }

    public static void traceEnd(String tag) {
        if (sTag.equals(tag)) {
            TelescopeLog.d(sTag,"time cost of " + tag + "is:" + (getTime() - sBegin));
        }
    }

}
