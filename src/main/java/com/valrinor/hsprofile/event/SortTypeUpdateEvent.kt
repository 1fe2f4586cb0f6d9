/*
 * Carries one show flag as an event object, kept intact by @Keep.
 */
package com.valrinor.hsprofile.event

import androidx.annotation.Keep

@Keep
data class SortTypeUpdateEvent(val show: Boolean)
