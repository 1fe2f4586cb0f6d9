/*
 * Parses the H5 payload as a DesignLocalCache and stores it through DesignLocalCacheManager on an
 * appScope coroutine, then reports success on the main dispatcher.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.talvario.android.common.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * H5存本地缓存
 */
object PutDesignLocalCacheAction:HSCommonWvPlugin.HSPluginAction {

    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        appScope.launch {
            params?.let {
                JSON.parseObject(it, DesignLocalCache::class.java)?.let {
                    DesignLocalCacheManager.put(it)
                }
            }
            // Success is sent even when params is null or parses to null, in which case nothing is
            // stored.
            withContext(Dispatchers.Main){
                wvCallBackContext?.success()
            }
        }
        return true

    }

    override fun actionName() = "putDesignLocalCache"

}
