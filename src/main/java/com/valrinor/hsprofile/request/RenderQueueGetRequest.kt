package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

/**
 * No method() override here, so the HTTP method comes from the base class.
 */
class RenderQueueGetRequest : BaseTalvarioRequest() {
    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.render.queue.get"

    override val apiVersion: String
        get() = "1.0"
}
