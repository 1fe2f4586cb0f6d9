/*
 * Looks up the cached scene JSON for a room id through RoomCacheManager and returns it to the H5
 * page as the result data.
 */
package com.valrinor.hstoolv2.js

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.valrinor.hstoolv2.cache.RoomCacheManager
import org.json.JSONObject

object RoomInfoAction : HSCommonWvPlugin.HSPluginAction {

    override fun actionName(): String {
        return "getRoomInfoById"
    }

    /**
     * 根据房间Id获取房间信息
     */
    override fun execute(params: String, wvCallBackContext: WVCallBackContext): Boolean {
        val sceneJson = RoomCacheManager.getRoomInfoById(params)
        if (sceneJson != null) {
            val wvResult = WVResult()
            // A stored string that is not a JSON object makes the constructor throw, and that ends
            // in the same bare error() as a missing entry.
            try {
                wvResult.setData(JSONObject(sceneJson))
                wvCallBackContext.success(wvResult)
            } catch (e: Throwable) {
                wvCallBackContext.error()
            }
        } else {
            wvCallBackContext.error()
        }
        return true
    }
}
