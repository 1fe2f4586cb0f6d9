/*
 * Requests one page of a contest's designs filtered by type; pageNo must be given, while pageSize
 * defaults to 20.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class ContestFlowRequest(
    val contestId: String,
    val type: String,
    val pageNo: Int,
    val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.contest.design.list.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
