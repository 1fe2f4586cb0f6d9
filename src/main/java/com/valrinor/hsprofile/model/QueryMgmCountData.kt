/*
 * Serializable count holder; every count is nullable, so readers must supply their own default.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class QueryMgmCountData(
    val inviteCount: Int?,
    val renderCount: Int?,
    val stylerCount: Int?,
    val exchangeGiftCount: Int?,
    val remainExchangeGiftCount: Int?
): Serializable
