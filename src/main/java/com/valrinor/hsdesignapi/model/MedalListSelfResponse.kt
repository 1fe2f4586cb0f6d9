/*
 * Wraps a nullable list of MedalListSelfData in one serializable result.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalListSelfResponse(
    val result: List<MedalListSelfData>?
) : Serializable
