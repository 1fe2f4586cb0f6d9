/*
 * Describes a call that fetches one design by id at API version 1.0.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

class DesignDetailRequest(
    val id: String
): BaseTalvarioRequest() {

    /**
     * There is no method() override, so the method is whatever BaseTalvarioRequest returns by
     * default.
     */
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.design.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
