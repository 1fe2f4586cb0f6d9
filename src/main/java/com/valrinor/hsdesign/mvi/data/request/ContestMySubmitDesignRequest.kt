/*
 * Requests one page of submitted designs for the contest given by contestId, with pageSize
 * defaulting to 20.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class ContestMySubmitDesignRequest(
    val contestId: String,
    val pageNo: Int,
    val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.contest.my.submit.design.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
