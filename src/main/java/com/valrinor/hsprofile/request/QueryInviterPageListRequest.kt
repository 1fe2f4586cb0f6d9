/*
 * Describes a paged GET call to the inviter page list API, version 1.0, for one user and scene,
 * with getNeedEcode true.
 */
package com.valrinor.hsprofile.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * pageIndex defaults to pageNo, so QueryInviterPageListRequest(id, 3) carries 3 in both unless a
 * caller sets pageIndex apart.
 */
class QueryInviterPageListRequest(
        val userId: String,
        val pageNo: Int,
        val pageSize: Int = 20,
        val scene: String = "register",
        val pageIndex:Int = pageNo
) : BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.score.appmgm.queryInviterPageList"

    override fun getApiVersion(): String = "1.0"
}
