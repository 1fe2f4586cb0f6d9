package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Sent as POST; userId is the only declared field, matching the inviter-info request.
 */
class QueryMgmCountRequest(val userId: String) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.score.appmgm.querymgmcount"

    override val apiVersion: String
        get() = "1.0"
}
