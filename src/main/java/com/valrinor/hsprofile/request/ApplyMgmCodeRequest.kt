/*
 * Describes a POST call that applies a code on behalf of a user; both values are required, and
 * this class does not validate either.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class ApplyMgmCodeRequest(
    val userId: String,
    val code: String
): BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override fun getApiName(): String {
        // The namespace segment here is score, not gscore as in AppMgmCodeRequest, so the two
        // names are not interchangeable.
        return "mtop.valrinor.global.score.appmgm.applymgmcode"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
