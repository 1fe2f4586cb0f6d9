/*
 * Queries the same resource API as ResAppMgmRequest, but scene defaults to appPerson; both default
 * fromType to app.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

class ResAppPersonRequest(val fromType:String="app", val scene:String="appPerson"): BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"
}
