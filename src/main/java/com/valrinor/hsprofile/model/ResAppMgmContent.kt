/*
 * Pairs an optional resource rule with optional resource content in one serializable holder.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResAppMgmContent(
    val resourceRule: ResAppMgmResourceRule?,
    val resourceContent: ResAppMgmResourceContent?,
) : Serializable
