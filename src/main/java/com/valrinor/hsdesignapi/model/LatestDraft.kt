/*
 * Draft record whose four string fields all default to null, so callers may omit any of them.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LatestDraft(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val jumpUrl: String? = null
) : Serializable
