package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Paged recommendation list; the caller must supply pageNo, and pageSize defaults to 20.
 */
class RecommendUserListRequest(
        val pageNo: Int,
        val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.user.recommend.list.get"

    override val apiVersion: String
        get() = "1.0"

}
