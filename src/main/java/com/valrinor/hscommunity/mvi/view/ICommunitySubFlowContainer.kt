/*
 * Adds filter-bar-expanded and list-updated callbacks to the refresh container contract.
 */
package com.valrinor.hscommunity.mvi.view

import com.talvario.base.features.IRefreshContainer

interface ICommunitySubFlowContainer : IRefreshContainer {
    /**
     * 标签筛选栏展开时
     */
    fun onFilterExpand()

    /**
     * 列表更新
     */
    fun onSubFlowUpdate()
}
