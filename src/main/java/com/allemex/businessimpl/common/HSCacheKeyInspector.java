/*
 * Image cache key policy. For URLs whose domain HSImageStrategy matches, keys are built from the
 * URL path, so differing query strings or hosts don't split the cache. Memory keys add the
 * requested size, while disk keys use the bare path and the disk catalog carries the size, so each
 * size still gets its own disk entry. Other URLs keep the keys the image library proposed.
 */
package com.allemex.businessimpl.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.talvario.appinfo.AppConfig;
import com.taobao.phenix.cache.CacheKeyInspector;
import com.taobao.phenix.common.SizeUtil;

public class HSCacheKeyInspector extends CacheKeyInspector {

    private HSCacheKeyInspector() {

    }

    public static HSCacheKeyInspector getInstance(){
        return InstanceHolder.INSTANCE;
    }
    @Override
    public String inspectMemoryCacheKey(String url, String cacheKey) {
        // Example: a matched URL with path "/img/a.jpg" and size 300 gets the key "/img/a.jpg" +
        // SizeUtil.mergeWH(300, 300). A size of 0 or less, an empty path, or a parse failure keeps
        // the incoming key.
        if (HSImageStrategy.getInstance().matchDomains(url)) {
            int size = HSImageStrategy.getInstance().getSizeFromUrl(url);
            if (size > 0) {
                try {
                    Uri uri = Uri.parse(url);
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        cacheKey = path + SizeUtil.mergeWH(size, size);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (AppConfig.isPrintLog()) {
            Log.d("HSCacheKeyInspector", "inspectMemoryCacheKey: path = " + url + " memcache key = " + cacheKey);
        }
        return cacheKey;
    }

    @Override
    public String inspectDiskCacheKey(String url, String cacheKey) {
        // No size is added here; the catalog from inspectDiskCacheCatalog separates the sizes, so
        // the path alone serves as the key.
        if (HSImageStrategy.getInstance().matchDomains(url)) {
            try {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    cacheKey = path;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (AppConfig.isPrintLog()) {
            Log.d("HSCacheKeyInspector", "inspectDiskCacheKey: path = " + url + " diskcache key = " + cacheKey);
        }
        return cacheKey;
    }

    @Override
    public int inspectDiskCacheCatalog(String url, int suggestCatalog) {
        if (HSImageStrategy.getInstance().matchDomains(url)) {
            int size = HSImageStrategy.getInstance().getSizeFromUrl(url);
            // This uses the same size rule as the memory key. Without a positive size, the
            // parent's choice stands.
            if (size > 0) {
                return SizeUtil.mergeWH(size, size);
            }
        }
        return super.inspectDiskCacheCatalog(url, suggestCatalog);
    }

    /**
     * Holder class: INSTANCE is created on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final HSCacheKeyInspector INSTANCE = new HSCacheKeyInspector();
    }
}
