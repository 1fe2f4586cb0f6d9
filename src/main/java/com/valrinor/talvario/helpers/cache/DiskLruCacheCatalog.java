/*
 * Keeps catalog data in the "catalogs" cache folder with a 100 MB limit, using the base entry
 * methods.
 */
package com.valrinor.talvario.helpers.cache;

/**
 * Caching mechanism for catalog's data
 */
public class DiskLruCacheCatalog extends DiskLruCacheBase {

    @Override
    public String getCacheDir() {
        return "catalogs";
    }

    @Override
    public long getMaxCacheSize() {
        return 1024 * 1024 * 100; // 100 MB
    }
}
