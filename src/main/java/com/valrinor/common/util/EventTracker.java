package com.valrinor.common.util;

import android.util.Log;

/** Records a named user event (kept in the log; no analytics service here). */
public class EventTracker {
    public static void track(String event) {
        Log.i("EventTracker", event);
    }
}
