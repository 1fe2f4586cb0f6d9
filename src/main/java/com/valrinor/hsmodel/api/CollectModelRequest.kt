/*
 * Defines a GET request to the batch add API, version 1.0, that sends a list of model ids and one
 * target favorites id in a single call.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/***
 * 收集模型到收集夹中
 *
 * sourceIdList	模型id列表
 * favoritesId	收藏夹id
 ***/
class CollectModelRequest(val sourceIdList: List<String>, val favoritesId: String) : BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.gemini.favorites.model.add.batch.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
