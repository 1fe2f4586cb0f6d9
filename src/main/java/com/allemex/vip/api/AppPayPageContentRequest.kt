package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

/**
 * Has no parameters; only its API name, version and needEcode set it apart.
 */
class AppPayPageContentRequest() : BaseTalvarioRequest() {

    override val apiName: String
        get() = "mtop.valrinor.global.gscore.app.pay.page.content.get"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
