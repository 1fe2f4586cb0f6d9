/*
 * Describes a GET request to version 1.0 of the like-cancel API, with the same defaults as the add
 * request: type "design" and caseFrom 2.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 取消赞
 */
class DesignLikeCancelRequest(val itemId: String, val type: String = "design", val caseFrom: Int = 2) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.mobile.app.like.cancel"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
