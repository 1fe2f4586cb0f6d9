/*
 * Serializable model of one gift configuration with every field nullable, plus companion constants
 * that serve as numeric gift codes grouped by gift kind.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class QueryGiftConfigsDetail(
    val giftType: Int?,
    val giftId: Int?,
    val name: String?,
    val nameMdsKey: String?,
    val nameMdsKeyValue: String?,
    val num: Int?,
    val unit: String?,
    val currencyName: String?,
    val currencyNum: Int?,
    val type: Int?,
) : Serializable {
    /**
     * Codes repeat across groups, e.g. 1 is both GIFT_TYPE_MEMBERSHIPS and
     * GIFT_TYPE_RENDERS_TYPE_4K, so a value only means something next to the field it is compared
     * with.
     */
    companion object {
        const val GIFT_TYPE_MEMBERSHIPS = 1
        const val GIFT_TYPE_MEMBERSHIPS_TYPE_STYLER = 1
        const val GIFT_TYPE_MEMBERSHIPS_TYPE_MASTER = 2
        const val GIFT_TYPE_RENDERS = 2
        const val GIFT_TYPE_RENDERS_TYPE_4K = 1
        const val GIFT_TYPE_RENDERS_TYPE_12K = 2
        const val GIFT_TYPE_RENDERS_TYPE_720P = 3
        const val GIFT_TYPE_RENDERS_TYPE_AIGC = 4
        const val GIFT_TYPE_POINTS = 3
    }
}
