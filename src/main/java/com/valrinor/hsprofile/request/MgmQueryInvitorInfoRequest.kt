/*
 * Describes a POST call to the queryinvitorinfo API, version 1.0, with getNeedEcode true; the user
 * id is fixed when the request is built.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class MgmQueryInvitorInfoRequest(val userId: String) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.score.appmgm.queryinvitorinfo"

    override fun getApiVersion(): String = "1.0"
}
