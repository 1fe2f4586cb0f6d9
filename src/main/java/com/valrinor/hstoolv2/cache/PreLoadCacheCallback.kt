/*
 * Serves as a cache-lookup callback for preloading. A null path means there is neither a cache
 * entry nor a bundled asset, so it starts a download. A path means nothing further is needed.
 */
package com.valrinor.hstoolv2.cache

import android.util.Log

class PreLoadCacheCallback(private val url:String): (String?) -> Unit {
    override fun invoke(cachedPath: String?) {
        if(cachedPath==null){
            Log.d("H5CacheManager", "preload nocache need Download: ${url}")
            H5Downloader.download(url, PreLoadDownloadListener(url))
        }else{
            Log.d("H5CacheManager", "preload cache hit , needn't Download: ${url}")
        }
    }
}
