/*
 * Serializable response wrapper whose only field is a nullable Boolean result.
 */
package com.valrinor.hsdesigncore.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonResponse(
    val data: Boolean?
) : Serializable
