package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

/**
 * Keep preserves caseId as the parameter name sent with the request.
 */
@Keep
class WebDesignDetailRequest(
    val caseId:String
) :BaseTalvarioRequest(){
    override val apiName: String get() = "mtop.valrinor.global.website.bff.case.detail"

    override val apiVersion: String get() = "1.0"

    override val needEcode: Boolean get() = true
}
