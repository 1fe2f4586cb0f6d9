/*
 * Carries nullable strings for three colors, the title, subtitle and button key values, a jump URL
 * and an image URL.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPayAfterResourceContent(
    val bgColor: String?,
    val startColor: String?,
    val endColor: String?,
    val titleMdsKeyValue: String?,
    val subtitleMdsKeyValue: String?,
    val btnNameMdsKeyValue: String?,
    val jumpurl: String?,
    val imageUrl: String?,
) : Serializable
