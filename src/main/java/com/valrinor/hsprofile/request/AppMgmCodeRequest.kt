/*
 * Describes a GET call that fetches a code for the given user on the gscore appmgm API, with the
 * scene defaulting to APP_REGISTER.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class AppMgmCodeRequest(
    val userId: String,
    val scene: String = "APP_REGISTER"
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.gscore.appmgm.code.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
