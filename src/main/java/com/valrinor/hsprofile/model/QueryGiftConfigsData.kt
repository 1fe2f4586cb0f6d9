/*
 * Carries remaining and total coin counts plus three lists of gift config details; every field may
 * be null.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class QueryGiftConfigsData(
    val remainCoins: Int?,
    val totalCoins: Int?,
    val renders: List<QueryGiftConfigsDetail>?,
    val memberShips: List<QueryGiftConfigsDetail>?,
    val points: List<QueryGiftConfigsDetail>?
): Serializable{

    companion object {
        const val CACHE_KEY = "QUERY_GIFT_CONFIGS_RESPONSE"
    }
}
