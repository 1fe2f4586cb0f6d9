/*
 * Holds a nullable list of items, each wrapping one resource content.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPayAfterResponse(
    val data: List<ResAppPayAfterData>?
) : Serializable
