/*
 * Describes a GET call to the label list API, version 1.0, with getNeedEcode true and bizType as
 * its only field; @Keep protects it from code shrinking.
 */
package com.valrinor.search.model

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

@Keep
class HSLabelListRequest(
    val bizType: List<String>
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String? {
        return "mtop.valrinor.global.mobile.app.lable.list"
    }

    override fun getApiVersion(): String? {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
