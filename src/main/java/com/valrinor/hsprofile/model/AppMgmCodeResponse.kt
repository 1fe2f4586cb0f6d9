/*
 * Carries one nullable string in data, so callers must handle its absence.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppMgmCodeResponse(
    val data: String?
) : Serializable
