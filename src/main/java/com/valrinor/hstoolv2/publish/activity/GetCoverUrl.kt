package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetCoverUrl 是一个单例对象，用于从 WebDesignEditUiState 中提取封面图片的 URL。
 *
 * 该对象的主要功能是通过传入的 `WebDesignEditUiState` 对象来获取其中的封面图片 URL。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> String?`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 *
 * 该方法将提取设计的封面图片 URL，并返回该 URL 字符串。如果封面图片 URL 不存在，则返回 `null`。
 *
 * @return 返回一个可空的字符串，表示封面图片的 URL。
 */
object GetCoverUrl : (WebDesignEditUiState) -> String? {

    /**
     * invoke 方法重载操作，使得 GetCoverUrl 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的封面图片 URL `coverUrl`。
     * 如果该字段不存在，则返回 `null`。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 封面图片的 URL（类型为 `String?`，可能为空）。
     */
    override fun invoke(state: WebDesignEditUiState): String? = state.publishInfo.coverUrl
}
