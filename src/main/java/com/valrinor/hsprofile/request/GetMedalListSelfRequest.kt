/*
 * Describes a parameterless GET call on the medal.list.self API. Unlike the guest and limit
 * variants, it takes no queryUid, so the request holds no user id.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class GetMedalListSelfRequest : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.medal.list.self"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
