/*
 * Queries the appmgm checkmgmcode API for the user given by userId, and is the only request here
 * that overrides method() to send GET.
 */
package com.valrinor.hsdesign.mvi.data.request

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

/**
 * 检测 MGM 码请求
 * @param userId 用户 ID
 */
class CheckMgmCodeRequest(val userId: String) : BaseTalvarioRequest() {

    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getApiName(): String = "mtop.valrinor.global.score.appmgm.checkmgmcode"

    override fun getApiVersion(): String = "1.0"

    override fun getNeedEcode(): Boolean = true
}
