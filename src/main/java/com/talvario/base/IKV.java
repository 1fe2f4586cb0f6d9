/*
 * A key-value store with typed getters and setters; each getter takes a default, and clearAll
 * empties the store.
 */
package com.talvario.base;

/** A named key-value store. */
public interface IKV {
    boolean getBool(String key, boolean def);

    void putBool(String key, boolean value);

    String getString(String key, String def);

    void putString(String key, String value);

    int getInt(String key, int def);

    void putInt(String key, int value);

    long getLong(String key, long def);

    void putLong(String key, long value);

    void clearAll();
}
