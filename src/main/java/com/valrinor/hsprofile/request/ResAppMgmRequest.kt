package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Same apiName as ResAppPersonRequest; only the scene default, "appMgm", tells them apart.
 */
class ResAppMgmRequest(val fromType:String="app",val scene: String="appMgm"): BaseTalvarioRequest() {
    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.gscore.resource.query"

    override val apiVersion: String
        get() = "1.0"
}
