/*
 * Describes a call to the design has-drafts get API, version 1.0; clientInfo comes from
 * HSClientInfo.get() whenever no value is passed.
 */
package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

class UserDesignHasDraftsRequest(val clientInfo: String = HSClientInfo.get()) : BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.design.has.drafts.get"

    override fun getApiVersion(): String = "1.0"

}
