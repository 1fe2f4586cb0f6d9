/*
 * Describes a GET call to the main search API, version 1.0, with getNeedEcode true. Only type and
 * q must be given: paging defaults to page 1 with 20 items, source defaults to an empty list, and
 * every other filter defaults to null.
 */
package com.valrinor.search.model

import com.talvario.network.BaseTalvarioRequest
import mtopsdk.mtop.domain.MethodEnum

class SearchMainRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val type: Int,
    val q: String,
    val stylerId: String? = null,
    val roomTypeId: String? = null,
    val source: List<Int> = emptyList(),
    val year: String? = null,
    val status: String? = null,
    val labelId: String? = null,
    val contestType: String? = null,
    val isVideo: Boolean? = null
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String? {
        return "mtop.valrinor.global.mobile.app.search"
    }


    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
