/*
 * Holds one login banner design's name, avatar and phone image, each nullable.
 */
package com.talvario.valrinor.beans

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSResAppLoginBannerItem(
    val name: String?,
    val avatar: String?,
    val imagePhone: String?
) : Serializable
