/*
 * Wraps a QueryGiftCfgUIState as a single-value event, kept from shrinking by @Keep.
 */
package com.valrinor.hsprofile.event

import androidx.annotation.Keep

import com.valrinor.hsprofile.model.QueryGiftCfgUIState

@Keep
data class ClaimChangeEvent(val data: QueryGiftCfgUIState)
