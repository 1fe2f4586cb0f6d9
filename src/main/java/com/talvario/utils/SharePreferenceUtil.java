/*
 * Hands out SharedPreferences per file name from the application context, in private mode, caching
 * each instance in a static map. Getters and putters for long and string values go through that
 * cache, and each put commits with apply.
 */
package com.talvario.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.appinfo.AppGlobals;

import java.util.HashMap;
import java.util.Map;

public class SharePreferenceUtil {
    /**
     * Created lazily on first use; only getSharedPreference reads or writes it, under the class
     * lock.
     */
    public static Map<String, SharedPreferences> mPreferencesMap;

    /**
     * Synchronized so two threads asking for the same file cannot both miss the cache and race on
     * the map.
     */
    public static synchronized SharedPreferences getSharedPreference(String fileName) {
        if (null == mPreferencesMap) {
            mPreferencesMap = new HashMap<>();
        }
        SharedPreferences sharedPreferences = mPreferencesMap.get(fileName);
        if (null == sharedPreferences) {
            sharedPreferences = AppGlobals.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            mPreferencesMap.put(fileName, sharedPreferences);
        }
        return sharedPreferences;
    }


    public static SharedPreferences.Editor edit(String fileName) {
        return getSharedPreference(fileName).edit();
    }

    /**
     * Returns a boxed Long; the value itself comes from the primitive getter, so it is never null.
     */
    public static Long getLong(String fileName, String key, long defaultValue) {
        return getSharedPreference(fileName).getLong(key, defaultValue);
    }

    public static void putLong(String fileName, String key, long value) {

        SharedPreferences.Editor editor = edit(fileName);
        editor.putLong(key, value);
        // apply updates memory at once and writes to disk asynchronously, with no success result.
        editor.apply();
    }

    public static String getString(String fileName, String key, String defaultValue) {
        return getSharedPreference(fileName).getString(key, defaultValue);
    }

    public static void putString(String fileName, String key, String value) {

        SharedPreferences.Editor editor = edit(fileName);
        editor.putString(key, value);
        editor.apply();
    }

}
