package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 商品的筛选条件
 */

@Keep
data class MetaTier(
    val uuid: String?,
    val name: String?,
    val lanValue: String?, // 多语言所对应的名字
    val metaChildTiers: List<MetaTierChild>?
) : Serializable
