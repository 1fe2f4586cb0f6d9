/*
 * Requests one page of model packages; pageNo must be given, pageSize defaults to 20, and
 * clientInfo is read from HSClientInfo.get() each time a request object is built.
 */
package com.valrinor.hsmodel.api

import com.allemex.businessimpl.common.HSClientInfo
import com.talvario.network.BaseTalvarioRequest

class ModelPackagePageListRequest(
    val pageNo: Int,
    val pageSize: Int = 20,
    val clientInfo: String = HSClientInfo.get(),
) : BaseTalvarioRequest() {
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.model.package.page.list"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
