/*
 * Holds one paged model-list query, starting at page 1 with 20 items, with treeId preset to a
 * fixed id and the other filters null; the overrides give the API name, version and ecode flag.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

/**
 * 模型列表查询请求
 */
class ModelListRequest(
    val pageSize: Int = 20,
    val pageNo: Int = 1,
    val treeId: String? = "b323fa7c-bfdc-4140-99e5-ea4f7faa313c",
    val tierId: String? = null,
    val childTierId: String? = null,
    val brandId: String? = null,
    val colorBlock: String? = null,
    val queryText: String? = null,
) : BaseTalvarioRequest() {
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.models.more.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
