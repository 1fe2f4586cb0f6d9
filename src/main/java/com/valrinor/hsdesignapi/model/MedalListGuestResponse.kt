/*
 * Wraps a nullable list of MedalListData in a single result field.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalListGuestResponse(
    val result: List<MedalListData>?
) : Serializable
