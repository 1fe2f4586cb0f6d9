package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Unlike the other paged requests, pageNo defaults to 1 here, which puts the first page at 1.
 */
class UserDesignRequest(
    val queryUid: String,
    val pageSize: Int = 20,
    val pageNo: Int = 1
) : BaseTalvarioRequest() {
    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.user.profile.design.get"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
