/*
 * Describes a GET call to the pre-search API, version 1.0, with getNeedEcode true, carrying the
 * query q as its only field.
 */
package com.valrinor.search.model

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

class PreSearchRequest(
    val q: String
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String? {
        return "mtop.valrinor.global.mobile.app.preSearch"
    }


    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
