/*
 * Lazily created singleton backed by the cache module's file store; the volatile field makes the
 * double-checked locking publish a fully built instance.
 */
package com.talvario.cache;

public class FileCache extends BaseCache {
    public static volatile FileCache mInstance;

    public FileCache() {
        super();
        // Backed by the file store of the shared cache module.
        mCache = mCacheModule.getFileCache();
    }

    public static ICache getInstance() {
        if (mInstance == null) {
            synchronized (FileCache.class) {
                if (mInstance == null) {
                    mInstance = new FileCache();
                }
            }
        }
        return mInstance;
    }
}
