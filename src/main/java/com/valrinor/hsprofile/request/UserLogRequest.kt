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

    override val needEcode: Boolean
        get() = true

    override val apiName: String
        get() = "mtop.valrinor.global.mobile.app.log.simple.report"

    override val apiVersion: String
        get() = "1.0"
}
