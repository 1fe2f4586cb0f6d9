/*
 * Holds a batch move of the ids in sourceIdList from one favorites id to another; unlike the other
 * requests in these files it overrides method() to use GET.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 模型移动请求
 */
class MoveModelRequest(
    val sourceIdList: List<String>,
    val targetFavoritesId: String,
    val sourceFavoritesId: String,
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        return "mtop.valrinor.gemini.favorites.item.batch.move.global"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
