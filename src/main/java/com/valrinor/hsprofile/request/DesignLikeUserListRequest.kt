/*
 * Describes a paged call listing the users who liked an item, with defaults for page size, type
 * and caseFrom.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

class DesignLikeUserListRequest(
    val itemId: String,
    val pageNo: Int,
    val pageSize: Int = 20,
    val type: String = "design",
    val caseFrom: Int? = 2
) : BaseTalvarioRequest() {

    /**
     * Like DesignDetailRequest, this class does not override method().
     */
    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.like.list.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
