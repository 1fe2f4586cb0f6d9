package com.valrinor.talvario.helpers.analytics;

import com.valrinor.talvario.helpers.DataAnalyticsHelper;

/**
 * Thin facade over DataAnalyticsHelper. Every trackEvent overload is silently dropped while
 * sIsUserApproveAnalytics is false.
 */
public class V1AnalyticsUtils {

    /**
     * a flag of user approve me send analytics info or not. Default value is true.
     */
    public static boolean sIsUserApproveAnalytics = true;

    /**
     * Simple track simple analytics event string.
     *
     * @param category the category
     */
    public static void trackSimpleAnalyticsEvent(String category) {
        // stub.
    }

    /**
     * Track complex analytics event.
     *
     * @param category the category
     * @param action   the action
     * @param label    the label
     */
    public static void trackComplexAnalyticsEvent(String category, String action, String label) {
        // stub.
    }

    /**
     * Track complex analytics event.
     *
     * @param category the category
     * @param action   the action
     * @param label    the label
     */
    public static void trackComplexAnalyticsEvent(String category, String action, String label, String value) {
        // stub.
    }

    public static void trackAnalyticsEventWithCategory(String category, String action, String label) {
        // stub.
    }

    /**
     * To track the hit using google firebase. V1.
     */
    public static void trackEvent(String category) {
        // The empty action and label cause the event to be sent with an empty parameter map.
        if (!sIsUserApproveAnalytics)
            return;
        DataAnalyticsHelper.trackEvent(category, "", "");
    }

    /**
     * To track the hit using google firebase, one event being tracked per call. V1.
     */
    public static void trackEvent(String category, String action, String label) {
        if (!sIsUserApproveAnalytics)
            return;
        DataAnalyticsHelper.trackEvent(category, action, label);
    }

    /**
     * To track the hit using google firebase.
     *
     * @param category the category
     * @param action   the action
     * @param label    the label
     */
    public static void trackEvent(String category, String[] action, String[] label) {
        if (!sIsUserApproveAnalytics)
            return;

        DataAnalyticsHelper.trackEvent(category, action, label);
    }
}
