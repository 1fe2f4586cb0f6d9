/*
 * Serializable flag that is nullable and defaults to false when not passed.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OccupationExistsResponse(
    val result: Boolean? = false
) : Serializable
