/*
 * Describes a GET call to the checkmgmcode API, keyed only by user id. It overrides the same four
 * hooks (method, API name, version and getNeedEcode) as the other requests here.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class CheckMgmCodeRequest(
    val userId: String
): BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.score.appmgm.checkmgmcode"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
