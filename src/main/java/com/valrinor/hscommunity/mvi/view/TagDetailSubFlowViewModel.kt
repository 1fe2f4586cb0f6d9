/*
 * Builds the paged feed of design cards for one tab of a tag's detail screen, with tracking and
 * sharing attached to each card. The tab's state is read once from saved state, and its tab type
 * picks an ordering code for a repository bound to viewModelScope. The repository's paging flow is
 * then remapped so each raw item becomes a card UI state whose callbacks log analytics events
 * under "community_collection". Kotlin runs property initializers in declaration order, so the tab
 * state must stay declared before the repository, and the repository before the flow that reads
 * it.
 */
package com.valrinor.hscommunity.mvi.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.mvi.data.TagDetailFlowRepository
import com.valrinor.hscommunity.mvi.view.state.TagDetailTabItemUiState
import com.valrinor.hscommunity.mvi.view.state.TagDetailTabType
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class TagDetailSubFlowViewModel constructor(
    savedStateHandle: SavedStateHandle
) : BasePagingViewModel<DesignItemUiState>() {

    private val _tagDetailTabItemUiState = MutableStateFlow(
        savedStateHandle.let {
            // A missing "tagDetailTabUiState" entry does not fail; it falls back to a tab state
            // built by the factory.
            it.get<TagDetailTabItemUiState>("tagDetailTabUiState")
                ?: TagDetailTabItemUiState.Factory.newTabItemUiState("")
        }
    )


    /**
     * The tab type and tagId are read from the flow's value only here, so later writes to
     * _tagDetailTabItemUiState would not rebuild the repository or change its query.
     */
    private val flowPagingDataRepository: TagDetailFlowRepository = _tagDetailTabItemUiState.run {
        // This `when` is used as a value with no else branch, so adding a new TagDetailTabType
        // fails to compile until it gets its own ordering code here.
        val orderBy = when (value.tabType) {
            TagDetailTabType.Hot -> {
                "1"
            }
            TagDetailTabType.New -> {
                "2"
            }
        }
        TagDetailFlowRepository(value.tagId, orderBy,  viewModelScope)
    }

    /**
     * The paging flow is taken once; every collector of pagingFlow shares this single repository
     * source.
     */
    private val _pagingDataFlow = flowPagingDataRepository.getPagingDataFlow()

    /**
     * The outer map runs on each PagingData emission and the inner PagingData.map converts items
     * one by one, so each lambda below captures its own raw item as `it`.
     */
    override val pagingFlow: Flow<PagingData<DesignItemUiState>> =
        _pagingDataFlow.map { pagingDataDesignBeans ->
            pagingDataDesignBeans.map {
                // Nulls are turned into empty strings before HSShareUtils.share is called. For
                // example, firstName "Ana" with lastName null gives the name "Ana " with a
                // trailing space. Only the first contest is used, and getOrNull(0) returns null on
                // an empty list, so the share call then gets an empty contest id.
                it.toUiState(
                    beforeAvatarClick = {

                        AnalyticsUtils.getInstance().trackClickEvent("community_collection", "click_avatar", mapOf(
                            "member_id" to it.author?.id,
                            "design_id" to it.id
                        ))

                    },
                    beforeDesignClick = {

                        AnalyticsUtils.getInstance().trackClickEvent("community_collection", "enter_detail", mapOf(
                            "design_id" to it.id
                        ))

                    },
                    beforeContestClick = {
                        AnalyticsUtils.getInstance().trackClickEvent("community_collection", "click_contest_tag", mapOf(
                            "contest_id" to it.contests?.getOrNull(0)?.id
                        ))

                    },
                    beforeCommentClick = {
                        AnalyticsUtils.getInstance().trackExposureEvent("community_collection", "click_comment", mapOf(
                            "design_id" to it.id
                        ))
                    },
                    onShareClick = {
                        HSShareUtils.share(
                            it.image ?: "",
                            it.author?.avatar ?: "",
                            "${it.author?.firstName ?: ""} ${it.author?.lastName ?: ""}",
                            it.author?.id ?: "",
                            it.id ?: "",
                            it.toolVersion ?: "",
                            it.contests?.getOrNull(0)?.id ?: "",
                            "community_collection",
                            it.caseFrom,
                            it.author?.valrinorId ?: ""
                        )

                        AnalyticsUtils.getInstance().trackClickEvent("community_collection", "share_click", mapOf(
                            "design_id" to it.id,
                            "user_id" to it.author?.id,
                            "contest_id" to (it.contests?.getOrNull(0)?.id ?: ""),
                            "tool_version" to it.toolVersion
                        ))
                    },
                    beforeLikeClick = {
                        AnalyticsUtils.getInstance().trackExposureEvent("community_collection", "click_like", mapOf(
                            "design_id" to it.id
                        ))
                    },
                    onExposure = {
                        AnalyticsUtils.getInstance().trackExposureEvent("community_collection", "browse", mapOf(
                            "design_id" to it.id
                        ))
                    },

                    toMedal = {
                        AnalyticsUtils.getInstance().trackExposureEvent("community_collection", "medal_entry_clk", mapOf(
                            "member_id" to it.author?.id
                        ))
                    }

                )
            }
        }


}
