/*
 * Uses the same API name as ModelList2Request but at version 1.0; sceneType is fixed to APP and
 * only modelPackageId varies.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class ModelListRequest(val modelPackageId: String) : BaseTalvarioRequest() {
    val sceneType = "APP"
    override fun getApiName(): String = "mtop.valrinor.global.mobile.model.info.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
