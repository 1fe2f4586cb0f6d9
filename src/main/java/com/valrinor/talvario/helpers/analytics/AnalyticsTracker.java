/*
 * Passes old-screen events to V1AnalyticsUtils and holds the signed-in user id in a static field.
 * The log methods are aliases of trackEvent: logItemEvent sends the item id as the label, and
 * logError prefixes the category.
 */
package com.valrinor.talvario.helpers.analytics;

import android.content.Context;

/** The old screens' analytics events, handed to the app's analytics facade. */
public class AnalyticsTracker {
    private static String userId;

    public static void setUser(Context c, String id) {
        userId = id;
    }

    public static String getUser() {
        return userId;
    }

    public static void release(Context c) {
        userId = null;
    }

    public static void trackEvent(String category) {
        V1AnalyticsUtils.trackEvent(category);
    }

    public static void trackEvent(String category, String action, String label) {
        V1AnalyticsUtils.trackEvent(category, action, label);
    }

    public static void logEvent(String category) {
        trackEvent(category);
    }

    public static void logEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    public static void logItemEvent(String category, String action, String itemId) {
        trackEvent(category, action, itemId);
    }

    public static void logError(String category, String action, String message) {
        // For example, logError("upload", "save", "timeout") sends the category "error: upload",
        // the action "save" and the label "timeout".
        trackEvent("error: " + category, action, message);
    }
}
