/*
 * Describes a paged GET call to the app exchange history query API for one user, version 1.0, with
 * getNeedEcode true.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * pageSize falls back to 20 when the caller omits it.
 */
class QueryAppExchangeHistoryRequest(
        val userId: String,
        val pageIndex: Int,
        val pageSize: Int = 20
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.score.mgm.queryappexchangehistory"

    override fun getApiVersion(): String = "1.0"
}
