/*
 * Describes a GET call to the medal user polling API, version 1.0, with getNeedEcode true and no
 * request fields of its own.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class MedalUserPollingRequest : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.medal.user.polling"

    override fun getApiVersion(): String = "1.0"
}
