/*
 * Maps remote resource URLs to local file paths in a SQLite-backed cache module. Hosts and schemes
 * are rewritten so that put and get build the same key. If get misses, or the cached file no
 * longer exists, it falls back to RoomPreSetManager.getFromAssets. That path calls put on success,
 * so the next lookup hits.
 */
package com.valrinor.hstoolv2.cache

import com.evrinex.valrinor.util.Log
import com.taobao.alivfssdk.cache.AVFSCacheManager

import java.io.File

object H5CacheManager {
    /**
     * This is null when the module has no cache; put then stores nothing and get always falls back
     * to assets.
     */
    private val h5Cache = AVFSCacheManager.getInstance().cacheForModule("hs_h5_cache")?.sqLiteCache
    val LOCAL_FILE_HOST = "https://hslocalfile"

    fun put(path: String, url: String) {
        Log.d("H5CacheManager", "FILE CACHE UPDATE:${url} => $path")
        val urlReplace = url.replace(
            "prod-hsm-designs.oss-accelerate.aliyuncs.com",
            "hs-designs.valrinor.com"
        ).replace("http://", "https://")
        h5Cache?.setObjectForKey(urlReplace, path)
    }

    fun get(url: String, callback: (path:String?) -> Unit) {
        // This rewrite must stay identical to the one in put, or stored keys will never match.
        val urlReplace = url.replace(
            "prod-hsm-designs.oss-accelerate.aliyuncs.com",
            "hs-designs.valrinor.com"
        ).replace("http://", "https://")
        val cachedPath = (h5Cache?.objectForKey(urlReplace) as String?)
        if(cachedPath==null){
            Log.d("H5CacheManager", "FILE CACHE HIT NOT :${urlReplace}")
            RoomPreSetManager.getFromAssets(urlReplace,callback)
        }else{
            Log.d("H5CacheManager", "FILE CACHE HIT:${urlReplace} => $cachedPath")
            if(File(cachedPath).exists()){
                callback(LOCAL_FILE_HOST + cachedPath)
            }else{
                // The stale entry is dropped before the assets fallback, which may store a fresh
                // path.
                h5Cache?.removeObjectForKey(urlReplace)
                RoomPreSetManager.getFromAssets(urlReplace,callback)
            }
        }

    }
}
