/*
 * Describes a GET call for the medal list of the user named by queryUid, unlike
 * GetMedalListSelfRequest, which takes no user.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class GetMedalListGuestRequest(
    val queryUid: String
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.medal.list.guest"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
