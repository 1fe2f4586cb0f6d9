/*
 * Describes the model info call at version 2.0 for one modelPackageId, with sceneType fixed to APP
 * for every instance.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class ModelList2Request(val modelPackageId: String) : BaseTalvarioRequest() {
    val sceneType = "APP"
    override fun getApiName(): String = "mtop.valrinor.global.mobile.model.info.get"

    override fun getApiVersion(): String = "2.0"

    override fun getNeedEcode(): Boolean = true
}
