/*
 * Requests one page of the models inside a favorites board. pageNo picks the page and pageSize
 * defaults to 20, and the HTTP method comes from the base class.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

/**
 * 收集夹内模型列表
 *
 * favoritesId	收藏夹id
 * pageNo	页码
 * pageSize	每页返回记录条数，默认20
 */

class ModelBoardDetailRequest(
    val pageNo: Int,
    val pageSize: Int = 20,
    val favoritesId: String
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.favorites.model.list.get"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
