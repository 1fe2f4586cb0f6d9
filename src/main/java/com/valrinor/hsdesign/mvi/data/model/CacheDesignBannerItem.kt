/*
 * Serializable holder pairing a list of banner items with a timestamp.
 */
package com.valrinor.hsdesign.mvi.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CacheDesignBannerItem(
    val timestamp: Long,
    val designBannerItems: List<DesignBannerItem>
): Serializable
