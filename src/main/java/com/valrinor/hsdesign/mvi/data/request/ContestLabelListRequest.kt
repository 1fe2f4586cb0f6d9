/*
 * Asks the label list API for labels of four business types: contest year, status, label and
 * contest type.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

class ContestLabelListRequest : BaseTalvarioRequest() {
    /**
     * Fixed for every instance, so callers cannot ask for only some of these types.
     */
    val bizType: List<String> = listOf(
        "contestYear",
        "contestStatus",
        "contestLabel",
        "contestType"
    )

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.lable.list"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
