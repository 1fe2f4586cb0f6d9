/*
 * Uses the same resource query API as ResAppPayAfterDialogRequest; only the default scene differs,
 * appAigcPayPage instead of appPayComplete.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class ResAppPayAigcRequest(val fromType: String = "app", val scene:String = "appAigcPayPage") : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
