/*
 * Describes a GET request for one page of community designs, filtered by design type plus optional
 * styler and room type ids, 20 items per page unless given.
 */
package com.valrinor.hscommunity.mvi.data.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

class CommunityFlowRequest(val designType: String,
                           val stylerId: String?,
                           val roomTypeId: String?,
                           val source: List<Int>,
                           val pageNo: Int,
                           val pageSize: Int=20) : BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean {
        return true
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.design.list.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    /**
     * Only this request sets the method itself; the other two request classes leave it to the base
     * class.
     */
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }
}
