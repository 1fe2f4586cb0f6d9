/*
 * Describes a GET request for the product list by type, with API version 1.0 and the ecode flag
 * on; comboType is held as a property.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class HSProductListByTypeRequest(val comboType: Int) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.gscore.app.product.listbytype"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true

    override fun method() = MethodEnum.GET

}
