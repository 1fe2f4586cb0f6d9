/*
 * An SQLite-backed cache that selects the module's SQLite store and shares one lazily created
 * instance through double-checked locking on a volatile field.
 */
package com.talvario.cache;

public class DBCache extends BaseCache {
    public static volatile DBCache mInstance;

    public DBCache() {
        super();
        mCache = mCacheModule.getSQLiteCache();
    }

    public static ICache getInstance() {
        if (mInstance == null) {
            synchronized (DBCache.class) {
                if (mInstance == null) {
                    mInstance = new DBCache();
                }
            }
        }
        return mInstance;
    }


}
