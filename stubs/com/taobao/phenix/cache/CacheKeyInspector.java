// Stand-in for the maker's Phenix image SDK (not served): lets the app rewrite cache keys.
package com.taobao.phenix.cache;

public class CacheKeyInspector {
    public String inspectMemoryCacheKey(String url, String cacheKey) { return cacheKey; }
    public String inspectDiskCacheKey(String url, String cacheKey) { return cacheKey; }
    public int inspectDiskCacheCatalog(String url, int suggestCatalog) { return suggestCatalog; }
}
