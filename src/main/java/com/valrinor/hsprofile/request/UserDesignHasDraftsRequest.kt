package com.valrinor.hsprofile.request

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

/**
 * clientInfo is read from HSClientInfo once, when the request is constructed, not when it is sent.
 */
class UserDesignHasDraftsRequest(val clientInfo: String = HSClientInfo.get()) : BaseTalvarioRequest() {
    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.design.has.drafts.get"

    override val apiVersion: String
        get() = "1.0"

}
