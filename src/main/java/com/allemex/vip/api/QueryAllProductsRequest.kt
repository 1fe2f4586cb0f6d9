/*
 * Describes a version 1.0 call to query all products; it takes no arguments and holds no fields.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class QueryAllProductsRequest : BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.score.app.queryallproducts"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
