package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

/**
 * GetPrivateStatus 是一个单例对象，用于获取设计的隐私状态。
 *
 * 它是一个高阶函数，接收一个 `WebDesignEditUiState` 类型的数据并返回它的隐私状态。
 * 这个对象实现了 `(WebDesignEditUiState) -> Int?` 类型，并覆盖了 **invoke** 方法，允许直接通过对象调用进行操作。
 */
object GetPrivateStatus : (WebDesignEditUiState) -> Int? {

    /** 重载 `invoke` 方法，使得 `GetPrivateStatus` 可以直接通过对象调用来获取 `privateStatus` 的值。
     * 参数 `state` 代表传入的 `WebDesignEditUiState` 数据。
     * 返回值为 `Int?`，即 `privateStatus` 的值，若不存在可能返回 null。
     * @return Int?
     */
    override fun invoke(state: WebDesignEditUiState): Int? = state.publishInfo.privateStatus
}
