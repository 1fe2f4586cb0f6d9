/*
 * Static accessors return the DBCache and FileCache singletons as ICache.
 */
package com.talvario.cache;

public class CacheManager {
    public static ICache getDBCache() {
        return DBCache.getInstance();
    }

    public static ICache getFileCache() {
        return FileCache.getInstance();
    }
}
