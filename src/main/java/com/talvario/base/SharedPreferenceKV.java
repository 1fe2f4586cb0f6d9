/*
 * Implements IKV over SharedPreferences. The preferences are opened lazily on first use, so
 * constructing an instance does not touch the application object.
 */
package com.talvario.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.appinfo.AppGlobals;

/** IKV kept in the app's SharedPreferences file of the same name. */
public class SharedPreferenceKV implements IKV {

    private final String name;
    private SharedPreferences sp;

    public SharedPreferenceKV(String name) {
        this.name = name;
    }

    /**
     * The first access needs AppGlobals.getApplication() to be available.
     */
    private SharedPreferences sp() {
        if (sp == null) {
            sp = AppGlobals.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return sp;
    }

    @Override
    public boolean getBool(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    @Override
    public void putBool(String key, boolean value) {
        // apply() updates memory at once and writes to disk asynchronously, so a later read sees
        // the value without waiting.
        sp().edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    @Override
    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    @Override
    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    @Override
    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    @Override
    public void clearAll() {
        // Removes every key in this named file only.
        sp().edit().clear().apply();
    }
}
