/*
 * Styling rule for a resource: an optional background image and font color.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResourceRule(
    val bgImage: String?,
    val fontColor: String?
) : Serializable
