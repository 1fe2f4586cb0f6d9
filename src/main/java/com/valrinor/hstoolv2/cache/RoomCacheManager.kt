/*
 * Reads stored room info strings from a file-backed cache module, keyed by params.
 */
package com.valrinor.hstoolv2.cache

import com.taobao.alivfssdk.cache.AVFSCacheManager

object RoomCacheManager {
    private val roomCache = AVFSCacheManager.getInstance().cacheForModule("hs_room_cache")?.fileCache
    fun getRoomInfoById(params:String):String?{
        // Returns null when the module is unavailable or has no entry for params.
        return roomCache?.objectForKey(params) as String?
    }
}
