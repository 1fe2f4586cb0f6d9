package com.evrinex.valrinor.util;

import android.content.Context;

/** Logs an exception caught while parsing or loading; the context names where it happened. */
public class ErrorReporter {
    public static void report(Context context, Exception e) {
        Log.e(context == null ? "ErrorReporter" : context.getClass().getSimpleName(), String.valueOf(e), e);
    }

    /** The back action of the old feed screens: leaves the screen. */
    public static void report(android.app.Activity activity) {
        activity.finish();
    }
}
