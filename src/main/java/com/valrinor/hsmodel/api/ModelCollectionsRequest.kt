/*
 * Requests the model package list for a package type, which defaults to APP_CHOSEN; the HTTP
 * method comes from the base class.
 */
package com.valrinor.hsmodel.api

import com.talvario.network.BaseTalvarioRequest

/**
 * 套餐模型列表请求
 */
class ModelCollectionsRequest(val packageType: String = "APP_CHOSEN") : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.model.package.get"
    override fun getApiVersion(): String = "1.0"
    override fun getNeedEcode(): Boolean = true
}
