/*
 * Describes a paged GET call listing the users that a given user follows; only the API name
 * separates it from FollowerUserListRequest.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

class FollowingUserListRequest(
    val userId: String,
    val pageNo: Int,
    val pageSize: Int = 20
) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String {
        // This name differs from FollowerUserListRequest's by a single segment, so a mix-up
        // between the two is easy to miss.
        return "mtop.valrinor.global.mobile.app.user.following.list.get"
    }

    override fun getApiVersion(): String {
        return "1.0"
    }

    override fun getNeedEcode(): Boolean {
        return true
    }
}
