/*
 * Requests removal of one favorites board by its id; with no method() override, it uses the base
 * class's default HTTP method.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

/**
 * 删除收集夹请求
 *
 * favoritesId	收藏夹Id
 */
class DeleteBoardRequest(val favoritesId: String) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.gemini.collection.favorites.remove.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
