/*
 * Describes a GET call to the gift configs query API, version 1.0, with getNeedEcode true and no
 * request fields of its own.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class QueryGiftConfigsRequest : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.score.mgm.querygiftconfigs"

    override fun getApiVersion(): String = "1.0"
}
