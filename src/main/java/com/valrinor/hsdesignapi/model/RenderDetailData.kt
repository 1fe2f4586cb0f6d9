/*
 * Carries one render's size, hdr and sunlight settings plus ids; every property may be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RenderDetailData(
    val hdr: String?,
    val height: Int?,
    val width: Int?,
    val id: String?,
    val sunlight: String?,
    val uid: String?
): Serializable
