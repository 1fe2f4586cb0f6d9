/*
 * Describes a paged GET call to the recommended user list API, version 1.0, with getNeedEcode true
 * and no user id.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * pageSize is 20 unless given.
 */
class RecommendUserListRequest(
        val pageNo: Int,
        val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.user.recommend.list.get"

    override fun getApiVersion(): String = "1.0"

}
