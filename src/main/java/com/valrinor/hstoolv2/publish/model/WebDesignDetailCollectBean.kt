/*
 * Extension helpers that turn design detail beans into UI data: a room UI state, defaults for tags
 * and contest, and a floor plan render list.
 */
package com.valrinor.hstoolv2.publish.model

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray

fun SpaceDetailDisplayListBean.toUiState(): WebDetailRoomTypeUiState {
    return WebDetailRoomTypeUiState(
        roomId,
        if (roomType == "UnnamedSpace") "" else roomTypeName,
        selectedRoomRenderList?.toMutableList()
    )
}

fun WebDesignDetailBean.setDefaultWhenNull() {
    if (hashTagInfos == null) {
        hashTagInfos = JSONArray()
    }
    // Only the first contest is kept; a null or empty array leaves contest unchanged.
    if (contests != null && contests!!.size > 0) {
        this.contest = contests!!.getJSONObject(0)
    }
}

fun WebDesignDetailBean.getFloorPlanInfo(): FloorPlanInfo {
    val floorRenderList = mutableListOf<RenderInfo>()
    // A non-blank 2D photo comes first, then each aerial item with a non-blank cover.
    this.photo2DUrl?.let {
        if (it.isNotBlank()) {
            floorRenderList.add(
                RenderInfo(it, "image", null, null, null)
            )
        }
    }
    aerialDisplayList?.forEach {
        if (!it.coverUrl.isNullOrBlank()) {
            floorRenderList.add(
                RenderInfo(it.coverUrl, it.renderType, it.photo360Url, null, null)
            )
        }
    }
    return FloorPlanInfo(
        area = this.area ?: "",
        desc = this.fpDescription.let { if (TextUtils.isEmpty(it)) "" else it!! },
        list = floorRenderList
    )
}
