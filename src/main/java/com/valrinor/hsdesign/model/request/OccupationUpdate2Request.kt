/*
 * Describes a POST call, at version 1.0 with ecode off, that sends the occupations and purposes
 * strings to the occupation update2 API.
 */
package com.valrinor.hsdesign.model.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * OccupationUpdate2Request
 * @param occupations  职业列表
 * @param purposes     目的列表
 */
class OccupationUpdate2Request(val occupations: String,val purposes: String) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.ipassport.user.occupation.update2"

    override fun getApiVersion(): String = "1.0"

    override fun method(): MethodEnum {
        return MethodEnum.POST
    }

    override fun getNeedEcode(): Boolean = false
}
