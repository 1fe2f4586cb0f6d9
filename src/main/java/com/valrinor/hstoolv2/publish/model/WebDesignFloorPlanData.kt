/*
 * Holds one mutable cover URL, null until a caller sets it.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class WebDesignFloorPlanData(
    var coverUrl: String? = null
)
