/*
 * Describes a paged GET call to the user search API, version 1.0, with getNeedEcode true.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Only queryText is required; paging starts at page 1 with 20 per page unless given.
 */
class SearchUserRequest(
        val queryText: String,
        val pageNo: Int = 1,
        val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.user.search"

    override fun getApiVersion(): String = "1.0"

}
