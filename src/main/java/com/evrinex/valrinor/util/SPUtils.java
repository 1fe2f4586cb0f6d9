/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed accessor from
 * the runtime type of the value on write and of the default on read, so a key must be read with a
 * default of the same type it was written with.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.appinfo.AppGlobals;

/**
 * The app's shared preferences, typed by the value (or default) given: String, Integer, Boolean,
 * Float, Long. PrefsUtils reads and writes the same file.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    static SharedPreferences sp() {
        return AppGlobals.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        // Types other than Integer, Boolean, Float and Long are stored as their toString();
        // apply() writes asynchronously.
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, value == null ? null : value.toString());
        e.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // get("k", 5) returns an Integer; a null default falls through to getString.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }
}
