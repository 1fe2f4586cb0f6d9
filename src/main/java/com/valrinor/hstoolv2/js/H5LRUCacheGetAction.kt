/*
 * Reads a string for the "getLRUCache" H5 call from an on-disk LRU cache. It also opens that cache
 * lazily for H5LRUCachePutAction, so both actions share one DiskLruCache instance.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.jakewharton.disklrucache.DiskLruCache
import com.talvario.appinfo.AppGlobals
import java.io.File
import org.json.JSONObject

object H5LRUCacheGetAction : HSCommonWvPlugin.HSPluginAction {
    @JvmField
    var DISKLRUCACHE: DiskLruCache? = null
    override fun actionName() = "getLRUCache"

    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        // A missing key gives a null snapshot, so put(null) leaves "result" out of the JSON, and
        // the call still reports HY_SUCCESS.
        val value = getDiskLRUCache().get(params)?.getString(0)
        val wvResult = WVResult()
        wvResult.setData(JSONObject().apply {
            put("result", value)
        })
        wvResult.setResult("HY_SUCCESS")
        wvCallBackContext?.success(wvResult)
        return true
    }

    fun getDiskLRUCache(): DiskLruCache {
        if (DISKLRUCACHE == null) {
            // App version 1, one value per entry (index 0 above), capped at 50L * 1024 * 1024 =
            // 52,428,800 bytes.
            DISKLRUCACHE = DiskLruCache.open(File(AppGlobals.getApplication().cacheDir, "hs_h5_disklru"), 1, 1, 50L * 1024 * 1024)
        }
        return DISKLRUCACHE!!
    }

}
