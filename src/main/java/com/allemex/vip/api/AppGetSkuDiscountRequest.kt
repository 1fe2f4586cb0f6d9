package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * Only fromSource has a default ("android").
 */
class AppGetSkuDiscountRequest(
    val skuId: String,
    val discountCode: String,
    val userId: String,
    val fromSource: String = "android"
) : BaseTalvarioRequest() {

    override val apiName: String
        get() = "mtop.valrinor.global.score.product.getappskudiscount"

    override val apiVersion: String
        get() = "1.0"

    /**
     * Overridden to GET; the other requests here keep the base class method.
     */
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override val needEcode: Boolean
        get() = true
}
