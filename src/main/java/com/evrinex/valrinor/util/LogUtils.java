package com.evrinex.valrinor.util;

import android.content.Context;

/** Logs a caught exception under a tag: a String is the tag, a Context gives its class name. */
public class LogUtils {
    public static void logException(Object tag, Exception e) {
        String t = tag instanceof Context ? tag.getClass().getSimpleName() : String.valueOf(tag);
        android.util.Log.e(t, String.valueOf(e), e);
    }
}
