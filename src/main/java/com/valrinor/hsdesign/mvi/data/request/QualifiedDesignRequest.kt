package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

/**
 * caseFrom defaults to 2 but comes before pageNo, which has no default, so keeping that default
 * needs a named pageNo argument.
 */
class QualifiedDesignRequest(val caseFrom: Int = 2, val pageNo: Int, val pageSize: Int = 20) :
    BaseTalvarioRequest() {
    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.design.qualified.get"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
