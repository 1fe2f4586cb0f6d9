package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Defaults ask for page 1 of 20 non-draft designs with source values 2 and 4; clientInfo is
 * captured at construction time.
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

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.user.profile.design.get"

    override val apiVersion: String
        get() = "1.0"

}
