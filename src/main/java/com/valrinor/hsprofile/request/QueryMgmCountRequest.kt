/*
 * Describes a POST call to the mgm count query API, version 1.0, for the user id given at
 * construction, with getNeedEcode true.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class QueryMgmCountRequest(val userId: String) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.score.appmgm.querymgmcount"

    override fun getApiVersion(): String = "1.0"
}
