/*
 * Defines a GET request to the status-change API, version 1.0, that sends only a board id and a
 * public status, not the name that the rename request also sends.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * 修改收集夹公开状态
 *
 * favoritesId	收藏夹Id
 */
class ChangeBoardStatusRequest(val favoritesId: String, val publicStatus: Int) : BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.gemini.favorites.status.change.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
