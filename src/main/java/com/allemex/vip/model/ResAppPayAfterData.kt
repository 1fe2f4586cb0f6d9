/*
 * Wraps one item whose nullable resourceContent carries the display values.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppPayAfterData(
    val resourceContent: ResAppPayAfterResourceContent?
) : Serializable
