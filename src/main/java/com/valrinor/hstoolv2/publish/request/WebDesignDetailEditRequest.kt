/*
 * Describes the case detail edit call for a single case id. It differs from WebDesignDetailRequest
 * only in its API name.
 */
package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

@Keep
class WebDesignDetailEditRequest(
    val caseId:String
) :BaseTalvarioRequest(){
    override fun getApiName(): String = "mtop.valrinor.global.website.bff.case.detail.edit"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
