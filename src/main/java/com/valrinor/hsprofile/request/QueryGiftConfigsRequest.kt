package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Fetches gift configurations with a GET and no declared parameters of its own.
 */
class QueryGiftConfigsRequest : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.score.mgm.querygiftconfigs"

    override val apiVersion: String
        get() = "1.0"
}
