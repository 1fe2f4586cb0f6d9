/*
 * Request for the detail of one design case, identified by caseId. It names the case detail API at
 * version 1.0 and sets the ecode flag to true.
 */
package com.valrinor.hscommunity.detail.request

import androidx.annotation.Keep

import com.talvario.network.BaseTalvarioRequest

@Keep
class WebDesignDetailRequest(val caseId: String) : BaseTalvarioRequest() {

    override fun getApiName(): String {
        return "mtop.valrinor.global.website.bff.case.detail"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
