package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Paged history query; pageSize falls back to 20 when callers pass only userId and pageIndex.
 */
class QueryAppExchangeHistoryRequest(
        val userId: String,
        val pageIndex: Int,
        val pageSize: Int = 20
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.score.mgm.queryappexchangehistory"

    override val apiVersion: String
        get() = "1.0"
}
