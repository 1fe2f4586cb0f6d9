package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class ContestLabelListRequest : BaseTalvarioRequest() {
    /**
     * One request fetches all four label groups at once; removing an entry drops that group from
     * the response.
     */
    val bizType: List<String> = listOf(
        "contestYear",
        "contestStatus",
        "contestLabel",
        "contestType"
    )

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.lable.list"

    override val apiVersion: String
        get() = "1.0"

    override val needEcode: Boolean
        get() = true
}
