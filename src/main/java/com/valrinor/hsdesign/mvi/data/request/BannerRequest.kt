/*
 * Builds the same gscore resource query as AppConfigRequest, but with scene defaulting to
 * "appHome"; fromType defaults to "app" in both.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class BannerRequest(
    val fromType: String = "app",
    val scene: String = "appHome"
) : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
