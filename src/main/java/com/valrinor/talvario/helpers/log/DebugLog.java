package com.valrinor.talvario.helpers.log;

import android.util.Log;

/** Debug logging of the old app. */
public class DebugLog {
    public static void log(String message) {
        Log.d("HS", message);
    }

    /** Logs where a parse failure was reported from. */
    public static void report() {
        Log.w("HS", "reported", new Throwable());
    }
}
