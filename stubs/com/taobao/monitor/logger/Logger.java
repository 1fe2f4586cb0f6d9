// Stand-in for the maker's APM SDK (not served): APM log switch.
package com.taobao.monitor.logger;

import android.util.Log;

public class Logger {
    private static volatile boolean debug;

    public static void setDebug(boolean d) { debug = d; }
    public static void i(String tag, Object... msg) { if (debug) Log.i("APM." + tag, java.util.Arrays.toString(msg)); }
}
