/*
 * Describes a remote call by returning a fixed mtop API name and version "1.0", with getNeedEcode
 * answering true.
 */
package com.talvario.valrinor.requests

import com.talvario.network.BaseTalvarioRequest

class HSAccountDeleteRequest : BaseTalvarioRequest() {
    override fun getApiName(): String {
        return deleteApiName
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
        private const val deleteApiName = "mtop.valrinor.global.ipassport.user.delete"
    }
}
