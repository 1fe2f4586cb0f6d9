/*
 * Defines a GET request to the favorites detail API, version 1.0, for one board; favoritesId is a
 * var, so it can change after construction.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class BoardDetailInfoRequest(
    var favoritesId: String
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.favorites.detail.get"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
