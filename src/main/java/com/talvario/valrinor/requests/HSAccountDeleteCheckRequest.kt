/*
 * Describes a remote call by returning a fixed mtop API name and version "1.0", with getNeedEcode
 * answering true.
 */
package com.talvario.valrinor.requests

import com.talvario.network.BaseTalvarioRequest

class HSAccountDeleteCheckRequest : BaseTalvarioRequest() {
    override fun getApiName(): String {
        return deleteCheckApiName
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }

    companion object {
        /**
         * Only getApiName reads this name.
         */
        private const val deleteCheckApiName = "mtop.valrinor.global.mobile.app.user.delete.check"
    }
}
