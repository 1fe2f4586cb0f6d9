/*
 * Requests one page of contests, where year, status, labelId and contestType are nullable filters.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class ContestListRequest(
    val year: String?,
    val status: String?,
    val labelId: String?,
    val pageNo: Int,
    val contestType: String?
) : BaseTalvarioRequest() {
    /**
     * Unlike the constructor values, this can be changed after construction; it starts at 20.
     */
    var pageSize: Int = 20

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.contest.list.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
