/*
 * Describes a GET call to the simple log report API, version 1.0, carrying logContent at level
 * INFO unless another is given.
 */
package com.valrinor.hsprofile.request

import androidx.annotation.Keep

import com.talvario.network.BaseTalvarioRequest

import mtopsdk.mtop.domain.MethodEnum

@Keep
class UserLogRequest(
    val logContent:String,
    val logLevel:String = "INFO"
) :BaseTalvarioRequest() {
    override fun method(): MethodEnum {
        return MethodEnum.GET
    }

    override fun getNeedEcode(): Boolean = true

    override fun getApiName(): String = "mtop.valrinor.global.mobile.app.log.simple.report"

    override fun getApiVersion(): String = "1.0"
}
