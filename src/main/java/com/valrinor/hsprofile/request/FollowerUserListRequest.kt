/*
 * Describes a paged GET call listing the followers of a user, with pageSize defaulting to 20; it
 * matches FollowingUserListRequest except for the API name.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class FollowerUserListRequest(
    val userId: String,
    val pageNo: Int,
    val pageSize: Int = 20
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        return "mtop.valrinor.global.mobile.app.user.followers.list.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
