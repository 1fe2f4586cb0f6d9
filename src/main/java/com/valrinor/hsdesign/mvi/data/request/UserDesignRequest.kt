/*
 * Requests one page of profile designs for queryUid, with page 1 and 20 items by default; pageSize
 * comes before pageNo positionally.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class UserDesignRequest(
    val queryUid: String,
    val pageSize: Int = 20,
    val pageNo: Int = 1
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.user.profile.design.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
