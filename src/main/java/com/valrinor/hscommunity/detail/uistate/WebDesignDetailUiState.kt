/*
 * State of the design detail screen. It holds the page and comment loading states, the design
 * info, the gallery and show-case renders, comments and feed entries, and flags for empty comments
 * and load-more.
 */
package com.valrinor.hscommunity.detail.uistate

import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.talvario.commonview.LoadingView

data class WebDesignDetailUiState constructor(
    val loadType: LoadingView.LoadType,
    val designInfo: WebDesignInfo?,
    val showCaseList: List<RenderInfo>,
    val images: List<RenderInfo>,
    val comments: List<Comment>,
    val feedInfoList: List<FeedInfoData?>,
    val commentEmpty: Boolean,
    val commentLoad: LoadingView.LoadType,
    val enableLoadMore: Boolean,
)
