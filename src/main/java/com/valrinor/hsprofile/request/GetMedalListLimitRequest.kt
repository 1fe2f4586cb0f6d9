/*
 * Describes a GET call for a capped medal list of the user named by queryUid.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class GetMedalListLimitRequest(
    val queryUid: String,
    val limit: Int = 3
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.medal.list.limit"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
