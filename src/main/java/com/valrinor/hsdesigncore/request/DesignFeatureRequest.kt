/*
 * Describes a GET request to version 1.0 of the design feature API, holding a design id and a flag
 * for whether to feature it.
 */
package com.valrinor.hsdesigncore.request

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

/**
 * 推荐订阅设计
 */
class DesignFeatureRequest(val designId: String, val isFeature: Boolean) : BaseTalvarioRequest() {
    override fun method() = MethodEnum.GET
    override fun getApiName() = "mtop.valrinor.global.mobile.app.design.feature"
    override fun getApiVersion() = "1.0"
    override fun getNeedEcode() = false
}
