package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState
import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState

/**
 * GetRoomTypeList 是一个单例对象，用于从 WebDesignEditUiState 中提取房间类型列表。
 *
 * 该对象的主要功能是通过传入的 `WebDesignEditUiState` 对象来获取其中的房间类型列表。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> List<WebDetailRoomTypeUiState>?`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 *
 * 每个房间类型通过 `WebDetailRoomTypeUiState` 来表示。
 *
 * @return 返回一个可空的 `List<WebDetailRoomTypeUiState>`，表示设计中的所有房间类型。
 */
object GetRoomTypeList : (WebDesignEditUiState) -> List<WebDetailRoomTypeUiState>? {

    /**
     * invoke 方法重载操作，使得 GetRoomTypeList 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的房间类型列表 `roomTypeList`。
     * 如果该列表不存在，则返回 `null`。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 房间类型列表（类型为 `List<WebDetailRoomTypeUiState>?`，可能为空）。
     */
    override fun invoke(state: WebDesignEditUiState): List<WebDetailRoomTypeUiState>? = state.roomTypeList
}
