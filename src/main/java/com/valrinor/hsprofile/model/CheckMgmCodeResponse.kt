/*
 * Carries a nullable Boolean, so callers must handle true, false and null separately.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CheckMgmCodeResponse(
    val data: Boolean?
) : Serializable
