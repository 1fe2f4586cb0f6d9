/*
 * Turns a paged feed of contest designs into UI items, each wired with share and analytics
 * callbacks. The tab state is read once from saved state, and its contest id and type decide what
 * the repository loads. Because the repository is built while properties initialize,
 * _contestTabItemUiState must stay declared above it. Each emitted PagingData of DesignBean is
 * then mapped item by item to DesignItemUiState through toUiState.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.mvi.data.ContestFlowRepository
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemType
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ContestFlowViewModel(
    savedStateHandle: SavedStateHandle
) : BasePagingViewModel<DesignItemUiState>() {
    /**
     * Falls back to a hot tab with an empty contest id when the key is absent; only the value at
     * construction is read, so later changes here do not reach the repository.
     */
    private val _contestTabItemUiState =
        MutableStateFlow(
            savedStateHandle.get<ContestTabItemUiState>("contestTabUiState")
                ?: ContestTabItemUiState.hotTabItem("")
        )

    /**
     * A Hot type sends "HOT" and every other type sends "NEW"; loading is tied to viewModelScope,
     * so it stops when this view model is cleared.
     */
    private val contestFlowRepository =
        ContestFlowRepository(
            _contestTabItemUiState.value.contestId,
            if (_contestTabItemUiState.value.type == ContestTabItemType.Hot) {
                "HOT"
            } else {
                "NEW"
            },
            viewModelScope
        )
    /**
     * Obtained once at construction, so every collector of pagingFlow shares this one source.
     */
    private val _pagingDataFlow: Flow<PagingData<DesignBean>> = contestFlowRepository.getPagingDataFlow()

    /**
     * The outer map runs on each PagingData emission and the inner paging map on each item, so
     * every callback captures its own designBean.
     */
    override val pagingFlow: Flow<PagingData<DesignItemUiState>> =
        _pagingDataFlow
            .map { data ->
                data.map { designBean ->
                    designBean.toUiState(beforeAvatarClick = {
                        AnalyticsUtils.getInstance().trackClickEvent(
                            "design_contest", "click_avatar",
                            mapOf("member_id" to designBean.author?.id, "design_id" to designBean.id)
                        )
                    }, beforeDesignClick = {
                        AnalyticsUtils.getInstance().trackClickEvent(
                            "design_contest", "enter_detail",
                            mapOf("design_id" to designBean.id)
                        )
                    }, beforeCommentClick = {
                        AnalyticsUtils.getInstance().trackExposureEvent(
                            "design_contest", "click_comment",
                            mapOf("design_id" to designBean.id)
                        )

                    }, onShareClick = icon@{
                        // Uses the design's first contest, giving an empty string when the list is
                        // null or empty or the id is null; the same value goes to both the share
                        // call and the share event.
                        val contestId = designBean.contests?.getOrNull(0)?.id ?: ""
                        // Null fields become empty strings, so an author with neither name gives a
                        // single space as the display name.
                        HSShareUtils.share(
                            designBean.image ?: "",
                            designBean.author?.avatar ?: "",
                            "${designBean.author?.firstName ?: ""} ${designBean.author?.lastName ?: ""}",
                            designBean.author?.id ?: "",
                            designBean.id ?: "",
                            designBean.toolVersion ?: "", contestId,
                            "design_contest", designBean.caseFrom,
                            designBean.author?.valrinorId ?: ""
                        )

                        // Recorded only after the share call returns.
                        AnalyticsUtils.getInstance().trackClickEvent(
                            "design_contest",
                            "share_click",
                            mapOf(
                                "design_id" to designBean.id,
                                "user_id" to designBean.author?.id,
                                "contest_id" to contestId,
                                "tool_version" to designBean.toolVersion,
                            )
                        )
                    }, beforeLikeClick = {

                        AnalyticsUtils.getInstance()
                            .trackExposureEvent(
                                "design_contest", "click_like",
                                mapOf("design_id" to designBean.id)
                            )


                    }, onExposure = {

                        AnalyticsUtils.getInstance().trackExposureEvent(
                            "design_contest", "browse",
                            mapOf("design_id" to designBean.id)
                        )

                    }, toMedal = {

                        AnalyticsUtils.getInstance().trackExposureEvent(
                            "design_contest", "medal_entry_clk",
                            mapOf("member_id" to designBean.author?.id)
                        )

                    })
                }
            }
}
