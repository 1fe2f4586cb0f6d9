package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState

/**
 * SetRoomTypeList 是一个类，用于处理设计中的房间类型列表的更新操作。
 *
 * 该类的构造器接受一个 `WebEditActivity` 实例作为参数，通过该实例来更新设计中的房间类型列表。
 * 它实现了一个函数类型 `(List<WebDetailRoomTypeUiState>?) -> Unit`，并覆盖了 `invoke` 方法，允许通过实例调用该方法。
 *
 * 每个房间类型通过 `WebDetailRoomTypeUiState` 表示。
 *
 * @param activity 传入的 `WebEditActivity` 实例，最终会被用来设置其中的 `roomTypeList` 字段。
 */
class SetRoomTypeList(private val activity: WebEditActivity) : (List<WebDetailRoomTypeUiState>?) -> Unit {

    /**
     * invoke 方法重载，允许 SetRoomTypeList 类的实例作为函数来调用。
     *
     * 在调用时，方法接收一个 `List<WebDetailRoomTypeUiState>?` 类型的参数 `list`，并将该列表设置到 `activity` 中的 `roomTypeList` 字段。
     *
     * @param list 传入的房间类型列表，类型为 `List<WebDetailRoomTypeUiState>?`，可能为空。
     */
    override fun invoke(list: List<WebDetailRoomTypeUiState>?) {
        // 将传入的房间类型列表设置到 activity 的 roomTypeList 字段中
        activity.setRoomTypeList(list)
    }
}
