package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Shares the resource query API with AppConfigRequest; scene "appHome" selects the home banner
 * resources.
 */
class BannerRequest(
    val fromType: String = "app",
    val scene: String = "appHome"
) : BaseTalvarioRequest() {
    override val apiName: String
        get() = "mtop.valrinor.global.gscore.resource.query"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
