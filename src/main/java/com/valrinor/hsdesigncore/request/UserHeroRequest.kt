/*
 * Describes a GET request to version 1.0 of the user hero API, holding the target user id and an
 * integer addType.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 用户冠名
 */
class UserHeroRequest(val userId: String, val addType: Int) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.mobile.app.user.hero"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
