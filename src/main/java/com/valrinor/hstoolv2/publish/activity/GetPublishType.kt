package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetPublishType 是一个单例对象，用于从 WebDesignEditUiState 中提取设计的发布类型。
 *
 * 该对象的主要功能是通过传入的 `WebDesignEditUiState` 对象来获取其中的发布类型（`PublishType`）。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> PublishType`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 *
 * @return 返回 `PublishType`，表示设计的发布类型。
 */
object GetPublishType : (WebDesignEditUiState) -> PublishType {

    /**
     * invoke 方法重载操作，使得 GetPublishType 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的发布类型 `publishType`。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 发布类型（类型为 `PublishType`）。
     */
    override fun invoke(state: WebDesignEditUiState): PublishType = state.publishType
}
