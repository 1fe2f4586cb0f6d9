/*
 * A process-wide singleton map that passes objects between callers by string key: write stores a
 * value, and read hands it back once and removes it, so a second read of the same key returns
 * null.
 */
package com.talvario.android.gallery.utils;

import java.util.HashMap;
import java.util.Map;

public final class SharedMemory {

    public static SharedMemory mInstance;

    public final Map<String, Object> mSharedMemoryElements;

    public SharedMemory() {
        mSharedMemoryElements = new HashMap<String, Object>();
    }

    public static SharedMemory getInstance() {
        if (mInstance == null) {
            synchronized (SharedMemory.class) {
                if (mInstance == null) {
                    mInstance = new SharedMemory();
                }
            }
        }

        return mInstance;
    }

    public synchronized void write(String key, Object value) {

        mSharedMemoryElements.put(key, value);
    }

    public synchronized Object read(String key) {

        // Returns null both for a key that is absent and for a key stored with a null value.
        return mSharedMemoryElements.remove(key);
    }
}
