/*
 * Forwards every read and write to SPUtils; put and save do the same thing.
 */
package com.evrinex.valrinor.util;

/** The same preferences as SPUtils, with typed reads. */
public class PrefsUtils {
    public static void put(String key, Object value) {
        SPUtils.put(key, value);
    }

    public static void save(String key, Object value) {
        SPUtils.put(key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return SPUtils.get(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        // The stored value is cast as it comes back, so a key saved with another type throws
        // ClassCastException.
        return (Boolean) SPUtils.get(key, false);
    }

    public static int getInt(String key, int defaultValue) {
        return (Integer) SPUtils.get(key, defaultValue);
    }
}
