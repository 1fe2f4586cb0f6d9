package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ClaimHistoryBean(
    val showUnit: String?,//提成币单位
    val currencyName: String?,//提成币
    val exchangeTime: Long?,//兑换时间
    val giftShowNum: Int?,//礼物数量
    val currencyNum: Int?,//提成币金额
    val giftName: String?,//礼物名
    val giftType: Int?,//礼物类型
    val type: Int?//类型
) : Serializable
