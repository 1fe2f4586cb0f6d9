/*
 * Web bridge action that opens the VIP sales page through HSVip, passing the caller's "from" value
 * as the purchase path.
 */
package com.allemex.vip

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.js.HSCommonWvPlugin

class HSVipSaleAction : HSCommonWvPlugin.HSPluginAction {
    companion object {
        val INSTANCE = HSVipSaleAction()
    }

    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        // Null params, a missing "from" key or unparseable JSON all give an empty source, so the
        // page still opens.
        val source = try {
            val json = JSON.parseObject(params)
            json?.getString("from") ?: ""
        }catch (e: Exception){
            ""
        }
        HSVip.showVipSalesPage(source)
        return false
    }

    override fun actionName(): String {
        return "showVipSalesPage"
    }
}
