/*
 * Sends analytics events to Firebase through AnalyticsUtils by turning action and label strings
 * into a parameter map, one pair per call or many pairs from parallel arrays. The two trackEvent
 * overloads pass different first arguments to trackFirebaseEvent. The onEvent, onPause and
 * onResume methods have empty bodies.
 */
package com.valrinor.talvario.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public class DataAnalyticsHelper {

    /**
     * An empty or null action sends an empty map. Otherwise the map holds one entry from action to
     * label, and label may be null.
     */
    public static void trackEvent(String category, String action, String label) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(action)) {
            param.put(action, label);
        }
        AnalyticsUtils.getInstance().trackFirebaseEvent("", category, param);
    }

    /**
     * Pairs action[i] with label[i], so label must be at least as long as action or the loop
     * throws. A repeated action keeps its last label, and a null action array sends a null map.
     * For example, {"a","b"} with {"x","y"} gives {a=x, b=y}.
     */
    public static void trackEvent(String category, String[] action, String[] label) {
        Map<String, String> param = null;
        if (action != null) {
            param = new HashMap<>(action.length);
            if (action.length > 0) {
                int index = 0;
                for (String str : action) {
                    param.put(str, label[index++]);
                }
            }
        }
        AnalyticsUtils.getInstance().trackFirebaseEvent("v1", category, param);
    }

    public static void onEvent(Context context, String eventName) {
    }

    public static void onEvent(Context context, String eventName, String nameMap) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

}
