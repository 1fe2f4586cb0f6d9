package com.evrinex.valrinor.util;

import android.content.Context;

import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

/** The old screens' analytics calls, handed to the app's analytics facade. */
public class Analytics {
    /** An event with optional pairs of parameter name and value. */
    public static void track(String event, String... params) {
        if (params == null || params.length == 0) V1AnalyticsUtils.trackEvent(event);
        else V1AnalyticsUtils.trackEvent(event, params[0], params.length > 1 ? params[1] : "");
    }

    public static void trackEvent(String event) {
        track(event);
    }

    /** The first string is the event, the rest its parameters. */
    public static void logEvent(String... eventAndParams) {
        if (eventAndParams.length == 0) return;
        track(eventAndParams[0], java.util.Arrays.copyOfRange(eventAndParams, 1, eventAndParams.length));
    }

    public static void startSession(Context c) {
        V1AnalyticsUtils.trackEvent("session start");
    }
}
