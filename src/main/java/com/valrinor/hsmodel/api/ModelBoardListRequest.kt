/*
 * Requests one page of the favorites boards belonging to the user given by queryUid. pageSize
 * defaults to 20, and sortType may be left out.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

/**
 * 收集夹列表
 */
class ModelBoardListRequest(
    val pageNo: Int, //页码
    val pageSize: Int = 20, // 每一页返回的数量，默认为20
    val queryUid: String,
    val sortType: String = ""
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.favorites.profile.get"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
