/*
 * Floor-plan area and description, with the renders listed under that plan.
 */
package com.valrinor.hscommunity.detail.uistate

data class FloorPlanInfo(
    val area: String,
    val desc: String,
    val list: List<RenderInfo>
)
