/*
 * Describes a paged GET call to the user profile design API, version 1.0, for the user in
 * queryUid, with getNeedEcode true.
 */
package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Defaults give page 1 of 20, source [2, 4], isDraft false, and a clientInfo read from
 * HSClientInfo.get() at each construction.
 */
class UserDesignWorkRequest(
        val queryUid: String,
        val pageSize: Int = 20,
        val pageNo: Int = 1,
        val source: List<Int> = listOf(2,4),
        val clientInfo: String = HSClientInfo.get(),
        val isDraft: Boolean = false,
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.user.profile.design.get"

    override fun getApiVersion(): String = "1.0"

}
