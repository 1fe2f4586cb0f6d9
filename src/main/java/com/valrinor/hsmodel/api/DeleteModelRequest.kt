/*
 * Defines a GET request to the batch cancel API, version 1.0, that sends the model ids to remove
 * and the source favorites id. Its type defaults to 2, the same default AddModelBoardRequest uses.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/***
 * 批量删除收集夹中模型
 *
 * sourceFavoritesId	收藏夹Id
 * sourceIdList	模型id列表
 * type	业务类型
 ***/
class DeleteModelRequest(val sourceFavoritesId: String, val sourceIdList: List<String>, val type: Int = 2) :
    BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.gemini.favorites.item.batch.cancel.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
