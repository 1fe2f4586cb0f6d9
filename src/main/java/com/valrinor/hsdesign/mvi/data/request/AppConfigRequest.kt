/*
 * Builds a gscore resource query whose only difference from BannerRequest, which uses the same API
 * name and version, is the default scene "appConfig".
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class AppConfigRequest(
    val fromType: String = "app",
    val scene: String = "appConfig"
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
