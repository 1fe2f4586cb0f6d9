/*
 * Describes a GET call that exchanges a gift for a user, identified by a numeric giftId and a
 * string userId.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class ExchangeAppGiftRequest(
    val giftId: Int,
    val userId: String
): BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.score.mgm.exchangeappgift"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }

}
