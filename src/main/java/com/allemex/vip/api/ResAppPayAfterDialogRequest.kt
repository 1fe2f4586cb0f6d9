/*
 * Describes a resource query call; fromType defaults to app and scene to appPayComplete, and
 * either can be overridden per instance.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class ResAppPayAfterDialogRequest(val fromType: String = "app", val scene:String = "appPayComplete") : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
