/*
 * Stores one "key"/"value" pair from the JSON payload in the DiskLruCache opened by
 * H5LRUCacheGetAction, so a later "getLRUCache" call with that key reads the same string.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.js.HSCommonWvPlugin

object H5LRUCachePutAction : HSCommonWvPlugin.HSPluginAction {
    override fun actionName() = "putLRUCache"
    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        val data = JSON.parseObject(params)
        val cache = H5LRUCacheGetAction.getDiskLRUCache()
        val edit = cache.edit(data.getString("key"))
        // Index 0 is the single value slot the cache was opened with.
        edit.set(0, data.getString("value"))
        edit.commit()
        wvCallBackContext?.success()
        return true
    }
}
