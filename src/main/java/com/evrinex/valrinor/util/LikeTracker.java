package com.evrinex.valrinor.util;

import android.content.Context;

/**
 * Counts the likes the user gives, per place of the app (source), in the app's preferences.
 */
public class LikeTracker {
    static final String PREFS = "like_tracker";

    public static void record(int source, Context context) {
        String key = "likes_" + source;
        android.content.SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
    }

    public static int count(int source, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("likes_" + source, 0);
    }
}
