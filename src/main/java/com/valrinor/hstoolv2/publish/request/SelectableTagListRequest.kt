/*
 * Describes the label list call. PublishLabelRepo builds it with its BIZ_TYPES list and sends it
 * synchronously.
 */
package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

@Keep
class SelectableTagListRequest(
    val bizType: List<String>) : BaseTalvarioRequest() {

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.lable.list"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
