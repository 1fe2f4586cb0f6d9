/*
 * Request for product filter tiers, with type "all" and version "v1" by default; overrides fix the
 * API name, API version "1.0" and ecode flag.
 */
package com.valrinor.hsmodel.model

import com.talvario.network.BaseTalvarioRequest

/**
 * 3d模型商品的搜索筛选条件api
 *
 * @param type: 默认"all"---获取全部tier
 * @param version: 默认v1
 */
class MetaTierRequest(
    val type: String = "all",
    val version: String = "v1"
) : BaseTalvarioRequest() {

    override fun getApiName() = "mtop.valrinor.global.mobile.app.meta.tree.get"

    override fun getApiVersion() = "1.0"

    override fun getNeedEcode() = true
}
