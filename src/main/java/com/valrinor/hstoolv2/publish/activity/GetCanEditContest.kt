package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetCanEditContest 是一个单例对象，用于从 WebDesignEditUiState 中提取是否可以编辑竞赛的信息。
 *
 * 该对象的主要功能是通过传入的 `WebDesignEditUiState` 对象来获取 `canEditContest` 字段。
 * 它实现了一个函数类型 `(WebDesignEditUiState) -> Boolean?`，并覆盖了 `invoke` 方法，允许实例直接被调用。
 *
 * `canEditContest` 字段用于判断当前状态是否允许用户进行竞赛相关的编辑操作。
 *
 * @return 返回一个可空的 Boolean 值，表示是否可以编辑竞赛。
 */
object GetCanEditContest : (WebDesignEditUiState) -> Boolean? {

    /**
     * invoke 方法重载操作，使得 GetCanEditContest 对象可以作为函数使用。
     *
     * 该方法将传入的 `WebDesignEditUiState` 对象作为参数，并返回其中的 `canEditContest` 字段的值。
     *
     * @param state 传入的 `WebDesignEditUiState` 对象，包含设计的状态信息。
     * @return 是否可以编辑竞赛（类型为 `Boolean?`）。
     */
    override fun invoke(state: WebDesignEditUiState): Boolean? = state.canEditContest
}
