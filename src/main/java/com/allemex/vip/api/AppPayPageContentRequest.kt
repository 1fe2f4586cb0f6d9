/*
 * Describes a parameterless pay page content request, supplying only API name, version and
 * getNeedEcode.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class AppPayPageContentRequest() : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.gscore.app.pay.page.content.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
