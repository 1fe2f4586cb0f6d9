/*
 * Handles the "deleteDesignLocalCache" bridge call: it clears the saved design draft inside
 * appScope, then reports success to the web caller on the main dispatcher.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.talvario.android.common.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeleteDesignLocalCacheAction : HSCommonWvPlugin.HSPluginAction {
    override fun actionName(): String = "deleteDesignLocalCache"

    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        appScope.launch {
            DesignLocalCacheManager.remove()
            withContext(Dispatchers.Main) {
                wvCallBackContext?.success()
            }
        }
        // Returns true at once, before the removal has run; success is sent only after remove()
        // returns.
        return true
    }
}
