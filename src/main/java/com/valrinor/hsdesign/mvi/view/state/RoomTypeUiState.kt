package com.valrinor.hsdesign.mvi.view.state

import androidx.annotation.Keep

/**
 * @Package：com.valrinor.hsdesign.mvi.view.state
 * @Description：<div>房型数据model</div>
 */
@Keep
data class RoomTypeUiState(
    /**
     * 房型的列表
     */
    val roomTypeList: List<String>,
    /**
     * 房型标签的列表（用于展示的列表）
     */
    val roomTypeUiStateList: List<RoomTypeItemUiState>
)
