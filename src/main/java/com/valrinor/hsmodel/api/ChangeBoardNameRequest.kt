/*
 * Defines a GET request to the favorites modify API, version 1.0, that sends the board id, the new
 * name and a public status together in one call.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/****
 * 收集夹 重命名请求
 *
 * favoritesId	收藏夹id
 * publicStatus	是否公开状态
 * name	收藏夹名称
 */
class ChangeBoardNameRequest(val favoritesId: String, val name: String, val publicStatus: Int) :
    BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.gemini.collection.favorites.modify.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
