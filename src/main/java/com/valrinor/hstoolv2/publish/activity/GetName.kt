package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetName 是一个单例对象，用于从 WebDesignEditUiState 中提取设计的名称。
 *
 * 该对象的主要功能是通过传入的 `WebDesignEditUiState` 对象来获取设计的名称。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> String?`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 *
 * 该方法将提取设计的名称并返回它，如果设计名称不存在，则返回 `null`。
 *
 * @return 返回一个可空的字符串，表示设计的名称。
 */
object GetName : (WebDesignEditUiState) -> String? {

    /**
     * invoke 方法重载操作，使得 GetName 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的设计名称 `name`。
     * 如果该字段不存在，则返回 `null`。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 设计的名称（类型为 `String?`，可能为空）。
     */
    override fun invoke(state: WebDesignEditUiState): String? = state.publishInfo.name
}
