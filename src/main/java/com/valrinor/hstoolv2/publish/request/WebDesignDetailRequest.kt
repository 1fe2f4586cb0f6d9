/*
 * Describes the case detail call for a single case id. It uses version 1.0 and returns true from
 * getNeedEcode.
 */
package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

@Keep
class WebDesignDetailRequest(
    val caseId:String
) :BaseTalvarioRequest(){
    override fun getApiName(): String = "mtop.valrinor.global.website.bff.case.detail"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
