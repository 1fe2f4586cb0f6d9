/*
 * Serializable pair of page and event names; either may be null.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class HSFilterUtParams(
    val utPageName: String?,
    val utEventName: String?
): Serializable
