/*
 * Defines a GET request to the add-favorites API, version 1.0, holding a board name, a public
 * status and a type that defaults to 2.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * 创建收集夹请求
 */
class AddModelBoardRequest(
    val name: String,
    val type: Int = 2,
    val publicStatus: Int  //是否公开状态
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum = MethodEnum.GET
    override fun getApiName(): String = "mtop.valrinor.gemini.collection.favorites.add.global"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
