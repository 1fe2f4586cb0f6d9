/*
 * Wraps a nullable list of ResAppMgmContent, which may be null or empty.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppMgmResponse(
    val data: List<ResAppMgmContent>?
): Serializable
