/*
 * Describes the pre-order call for a product; payMode and discountCode default to null, so callers
 * may pass only productId.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class HSVipPreOrderRequest(val productId: String, val payMode: String? = null, val discountCode:String? = null) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.app.android.preorder.v2"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
