package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.FloorPlanInfo
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetFloorPlanInfo 是一个单例对象，用于从 WebDesignEditUiState 中获取楼层平面信息。
 *
 * 它提供 `invoke` 方法，用于从传入的 `WebDesignEditUiState` 对象中提取 `FloorPlanInfo` 数据。
 */
object GetFloorPlanInfo : (WebDesignEditUiState) -> FloorPlanInfo? {

    /**
     * 从 WebDesignEditUiState 中提取 FloorPlanInfo 数据。
     *
     * @param state WebDesignEditUiState 对象，包含设计编辑相关的信息。
     * @return FloorPlanInfo? 返回提取的楼层平面信息，如果没有则可能返回 null。
     */
    override fun invoke(state: WebDesignEditUiState): FloorPlanInfo? = state.floorPlanInfo
}
