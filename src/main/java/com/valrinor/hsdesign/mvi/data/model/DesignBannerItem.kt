/*
 * Serializable model of one design banner, holding texts, colours, images and a jump URL. Only
 * image is non-null, and resourceCode is the only var, so it can be set after the object is built.
 */
package com.valrinor.hsdesign.mvi.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DesignBannerItem(
    val id: String?,
    val image: Int,
    val subTitle: String?,
    val mainTitle: String?,
    val btnText: String?,
    val btnColor: String?,
    val tagText: String?,
    val jumpUrl: String?,
    val backgroundImage: String?,
    val fontColor: String?,
    // MDS上配置背景图时对应的key
    val subTitleMdsKeyValue: String?,
    // banner View埋点使用，1-2位代表页面(默认是design，9代表搜设计页面...)，3-5位代表优惠券类型(默认是M,有优惠券则根据其类型找对应的前缀X,然后3-5位由XXX代替)，6-8位代表优惠券金额或折扣(默认是000,不显示)
    var resourceCode: String?,
) : Serializable
