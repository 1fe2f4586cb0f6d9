package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Pages the current user's submissions to one contest; pageSize defaults to 20 items per page.
 */
class ContestMySubmitDesignRequest(
    val contestId: String,
    val pageNo: Int,
    val pageSize: Int = 20
) : BaseTalvarioRequest() {
    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.contest.my.submit.design.get"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
