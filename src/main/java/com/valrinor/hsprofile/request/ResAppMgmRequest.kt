/*
 * Describes a gscore resource query call, with scene defaulting to appMgm; method() is left to the
 * base class.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

class ResAppMgmRequest(val fromType:String="app",val scene: String="appMgm"): BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.gscore.resource.query"

    override fun getApiVersion(): String = "1.0"
}
