/*
 * Describes a render queue get call, version 1.0, with getNeedEcode true, and leaves method() to
 * the base class.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

class RenderQueueGetRequest : BaseTalvarioRequest() {
    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.render.queue.get"

    override fun getApiVersion(): String = "1.0"
}
