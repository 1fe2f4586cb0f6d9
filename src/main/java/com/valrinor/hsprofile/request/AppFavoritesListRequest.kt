/*
 * Describes a GET call to the favorites-list API at version 1.0 by overriding the four hooks of
 * the base request type; its one property is a client info string.
 */
package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class AppFavoritesListRequest(
    val clientInfo: String = HSClientInfo.get()
): BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.favorites.list"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
