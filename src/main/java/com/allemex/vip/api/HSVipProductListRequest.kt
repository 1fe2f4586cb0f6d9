/*
 * Describes a product list call that carries no fields of its own, only its API name and version.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class HSVipProductListRequest : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.gscore.app.product.list.v2"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
