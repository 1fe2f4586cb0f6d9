/*
 * Describes a versioned remote call for a model package list, parameterised by the packageType
 * passed in.
 */
package com.allemex.vip.api

import com.talvario.network.BaseTalvarioRequest

class HSVipDialogModelListRequest(val packageType: String) : BaseTalvarioRequest() {
    override fun getApiName(): String =
        "mtop.valrinor.global.mobile.model.package.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
