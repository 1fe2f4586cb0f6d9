/*
 * Describes a request for one SKU's discount under a discount code for a user, overriding
 * BaseTalvarioRequest's API name, version and getNeedEcode.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

class AppGetSkuDiscountRequest(
    val skuId: String,
    val discountCode: String,
    val userId: String,
    val fromSource: String = "android"
) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.score.product.getappskudiscount"

    override fun getApiVersion(): String = "1.0"

    /**
     * GET is chosen here; the other two request classes leave method() to the base class.
     */
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true
}
