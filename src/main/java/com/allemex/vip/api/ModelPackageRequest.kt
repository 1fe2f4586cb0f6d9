/*
 * Describes the model package call; packageType defaults to APP_CHOSEN, so an instance built with
 * no arguments requests that package type.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class ModelPackageRequest(val packageType: String = "APP_CHOSEN") : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.model.package.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
