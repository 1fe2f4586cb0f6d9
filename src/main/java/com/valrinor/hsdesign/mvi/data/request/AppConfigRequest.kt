package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Same API as BannerRequest; only the scene value "appConfig" selects which resources come back.
 */
class AppConfigRequest(
    val fromType: String = "app",
    val scene: String = "appConfig"
) : BaseTalvarioRequest() {
    override val apiName: String
        get() = "mtop.valrinor.global.gscore.resource.query"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
