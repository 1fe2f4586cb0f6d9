/*
 * Groups an area, a description and its RenderInfo list, all three required and non-null.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class FloorPlanInfo(
    val area: String,
    val desc: String,
    val list: List<RenderInfo>
)
