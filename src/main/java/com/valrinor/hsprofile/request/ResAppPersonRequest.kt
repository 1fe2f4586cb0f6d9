package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

/**
 * Shares its apiName with ResAppMgmRequest; the scene default "appPerson" selects this resource
 * set.
 */
class ResAppPersonRequest(val fromType:String="app", val scene:String="appPerson"): BaseTalvarioRequest() {
    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.gscore.resource.query"

    override val apiVersion: String
        get() = "1.0"
}
