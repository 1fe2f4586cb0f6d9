/*
 * Describes the call that lists ongoing contests one page at a time. It takes a page number and a
 * list of tool versions.
 */
package com.valrinor.hstoolv2.publish.request

import androidx.annotation.Keep
import com.talvario.network.BaseTalvarioRequest

@Keep
class SelectableContestListRequest(
    val pageNo: Int,
    val toolVersion: List<String>) : BaseTalvarioRequest() {

    /**
     * Defaults to 20. It is a mutable property rather than a constructor argument, so callers
     * change it after construction.
     */
    var pageSize = 20

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.contest.going.list"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
