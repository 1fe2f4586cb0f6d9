package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * Polls the medal endpoint with a GET; no parameters are declared, so the request carries only
 * what the base class adds.
 */
class MedalUserPollingRequest : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.medal.user.polling"

    override val apiVersion: String
        get() = "1.0"
}
