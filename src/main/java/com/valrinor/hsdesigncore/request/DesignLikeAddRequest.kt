/*
 * Describes a GET request to version 1.0 of the like-add API for one item, where type defaults to
 * "design" and caseFrom to 2.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 赞一下
 */
class DesignLikeAddRequest(val itemId: String, val type: String = "design", val caseFrom: Int = 2) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.mobile.app.like.add"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
