package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Sent as POST, unlike most requests here; userId is the only declared field on the request.
 */
class MgmQueryInvitorInfoRequest(val userId: String) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.score.appmgm.queryinvitorinfo"

    override val apiVersion: String
        get() = "1.0"
}
