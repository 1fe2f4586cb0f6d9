/*
 * Serializable tag record; id and type default to zero, name to null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Tags(
    val tagId: Int = 0,
    val tagName: String? = null,
    val tagType: Int = 0
):Serializable
