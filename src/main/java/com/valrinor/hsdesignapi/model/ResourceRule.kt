/*
 * Gives a resource's background image and font colour, either of which may be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResourceRule(
    val bgImage: String?,
    val fontColor: String?
) : Serializable
