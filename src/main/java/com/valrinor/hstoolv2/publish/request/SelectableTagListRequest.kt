package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

/**
 * Each entry in bizType names one label group to fetch; PublishLabelRepo passes BIZ_TYPES.
 */
@Keep
class SelectableTagListRequest(
    val bizType: List<String>) : BaseTalvarioRequest() {

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.lable.list"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
