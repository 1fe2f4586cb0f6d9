package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetLocation 是一个单例对象，用于从 WebDesignEditUiState 中提取地理位置信息。
 *
 * 该对象的主要功能是通过输入一个 `WebDesignEditUiState` 对象来获取其中的地理位置信息。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> String?`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 */
object GetLocation : (WebDesignEditUiState) -> String? {

    /**
     * invoke 方法重载操作，使得 GetLocation 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的地理位置信息 `location`。
     * 如果地理位置信息不存在，则返回 `null`。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 设计的地理位置信息（类型为 `String?`，可能为空）。
     */
    override fun invoke(state: WebDesignEditUiState): String? = state.publishInfo.location
}
