package com.evrinex.valrinor.util;

import android.content.Context;

/** Logs an exception caught while parsing or loading; the context names where it happened. */
public class ErrorReporter {
    public static void report(Context context, Exception e) {
        Log.e(context == null ? "ErrorReporter" : context.getClass().getSimpleName(), String.valueOf(e), e);
    }
}
