/*
 * Holds optional title, subTitle and image strings; only image can be reassigned after
 * construction.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AigcPayResItem(
    val title: String?,
    val subTitle: String?,
    var image: String?,
) : Serializable
