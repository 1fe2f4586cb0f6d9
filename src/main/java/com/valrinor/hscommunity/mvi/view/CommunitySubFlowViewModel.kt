/*
 * Backs one community design feed tab: it picks the feed type from saved state, pages design items
 * 20 at a time and wraps each one with analytics and share callbacks. Filter clusters come from
 * the label repository, are kept in one state flow and are exposed as drop-down tags. Selections
 * come back over the app bus keyed by this tab's flow type. Each change is written to the cluster
 * state before the paging source is invalidated, so the next source reads the new selection. Only
 * the Feature and New tabs load filters, and they load them again when the language changes.
 */
package com.valrinor.hscommunity.mvi.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.LanguageChangeEvent
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.mvi.data.CommunityDesignFlowPagingSource
import com.valrinor.hscommunity.mvi.data.CommunityFilterLabelRepository
import com.valrinor.hscommunity.mvi.view.state.CommunityFlowType
import com.valrinor.hscommunity.mvi.view.state.CommunitySubTabItemUiState
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagItemUiState
import com.valrinor.hsdesigncore.widget.filter.HSFilterCluster
import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterList
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSFilterUpdateEvent
import com.valrinor.hsdesigncore.widget.filter.HSFilterUtParams
import com.valrinor.hsdesigncore.widget.filter.HSSingleClusterFilterArgs
import com.valrinor.hsdesigncore.widget.filter.mapToHSFilterItem
import com.valrinor.hsdesigncore.widget.filter.toDropDownTagUiState
import com.talvario.android.common.stringRes
import com.talvario.android.mvi.BasePagingViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CommunitySubFlowViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<DesignItemUiState>() {
    /**
     * Falls back to FEATURE when the saved state has no sub-tab entry, so a missing argument still
     * yields a working feed.
     */
    private val _uiStateFlow = MutableStateFlow(
        savedStateHandle.get<CommunitySubTabItemUiState>(COMMUNITY_SUB_TAB_UISTATE) ?: CommunitySubTabItemUiState.FEATURE
    )
    val uiStateFlow: StateFlow<CommunitySubTabItemUiState> = _uiStateFlow.asStateFlow()

    /**
     * The factory reads the tab type and filter selections each time it runs, not once at
     * construction, so a source built after a filter change uses the current choices.
     */
    private val communityFlowRepository = DesignFlowPagingDataRepository(viewModelScope) {
        // The `when` covers all three flow types, and each maps to the design type string the
        // paging source receives.
        val flowType = when (_uiStateFlow.value.flowType) {
            CommunityFlowType.Feature -> "featured"
            CommunityFlowType.Follow -> "following"
            CommunityFlowType.New -> "novice"
        }
        // A missing cluster, or a selected item whose value is null (the "All" entry added in
        // init), passes null for that parameter.
        CommunityDesignFlowPagingSource(
            designType = flowType,
            stylerId = _filterClusterList.value.get("designStyler")?.selectedItem?.value,
            roomTypeId = _filterClusterList.value.get("designRoomType")?.selectedItem?.value,
            caseFrom = _filterClusterList.value.get("designCaseFrom")?.selectedItem?.value,
        )
    }

    /**
     * Each PagingData emission is mapped item by item. The callbacks capture that item's bean, so
     * every event reports the ids of the card that was tapped or shown.
     */
    override val pagingFlow: Flow<PagingData<DesignItemUiState>> = communityFlowRepository.getPagingFlow(PagingConfig(20)).map {
        it.map { bean ->
            bean.toUiState(
                beforeAvatarClick = {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main",
                        "click_avatar",
                        mapOf(
                            "member_id" to bean.author?.id,
                            "design_id" to bean.id
                        )
                    )
                },
                beforeDesignClick = {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main",
                        "enter_detail",
                        mapOf(
                            "design_id" to bean.id
                        )
                    )
                },
                beforeContestClick = {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main",
                        "click_contest_tag",
                        mapOf(
                            "contest_id" to bean.contests?.getOrNull(0)?.id
                        )
                    )
                },
                beforeCommentClick = {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main",
                        "click_comment",
                        mapOf(
                            "design_id" to bean.id
                        )
                    )
                },
                onShareClick = {
                    HSShareUtils.share(
                        bean.image ?: "",
                        bean.author?.avatar ?: "",
                        "${bean.author?.firstName ?: ""} ${bean.author?.lastName ?: ""}",
                        bean.author?.id ?: "",
                        bean.id ?: "",
                        bean.toolVersion ?: "",
                        bean.contests?.getOrNull(0)?.id ?: "",
                        "community_main", bean.caseFrom, bean.author?.valrinorId ?: ""
                    )
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main", "share_click", mapOf(
                            "design_id" to bean.id,
                            "user_id" to bean.author?.id,
                            "contest_id" to (bean.contests?.getOrNull(0)?.id ?: ""),
                            "tool_version" to bean.toolVersion
                        )
                    )
                },
                beforeLikeClick = {
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "community_main",
                        "click_like",
                        mapOf("design_id" to bean.id)
                    )
                },
                onExposure = {
                    AnalyticsUtils.getInstance().trackExposureEvent(
                        "community_main",
                        "browse",
                        mapOf("design_id" to bean.id)
                    )
                },
                toMedal = {
                    AnalyticsUtils.getInstance().trackExposureEvent(
                        "community_main",
                        "medal_entry_clk",
                        mapOf("member_id" to bean.author?.id)
                    )
                },
            )
        }
    }

    /**
     * Although lazy, it is created during construction, because the init block subscribes to its
     * label list right away.
     */
    val labelRepository by lazy { CommunityFilterLabelRepository(viewModelScope) }

    // 筛选器
    private val _filterClusterList = MutableStateFlow(HSFilterClusterList(emptyList()))
    val filterList = _filterClusterList.asStateFlow()
    /**
     * Every change to the cluster list rebuilds all tags. Only the room and style clusters get a
     * click event name; any other cluster, such as the case-from one, passes null.
     */
    val dropDownTagList: Flow<List<HSDropDownTagItemUiState>> = _filterClusterList.map { filterClusterList ->
        filterClusterList.clusterList.map { cluster ->
            cluster.toDropDownTagUiState {
                HSSingleClusterFilterArgs(
                    FILTER_ARGS_KEY + uiStateFlow.value.flowType,
                    cluster,
                    HSFilterUtParams(
                        "community_main",
                        when (cluster.id) {
                            "designRoomType" -> "click_filter_room"
                            "designStyler" -> "click_filter_style"
                            else -> null
                        }
                    )
                )
            }
        }
    }

    /**
     * The listeners are set up before the first fetch is started.
     */
    init {
        // 监听通用筛选器事件
        HSBus.busImpl.bus.filterIsInstance<HSFilterUpdateEvent>()
            .filter { it.key == FILTER_ARGS_KEY + uiStateFlow.value.flowType }
            .onEach { event ->
                val updateClusters = event.result.groupBy { it.clusterId }

                // Results are grouped by cluster id. A cluster with no entry in the event gets
                // null from the map lookup and passes that to selectItems.
                val filterClusterList = _filterClusterList.value
                _filterClusterList.value = filterClusterList.copy(
                    clusterList = filterClusterList.clusterList.map { cluster ->
                        cluster.selectItems(updateClusters[cluster.id])
                    }
                )

                // This runs after the new selection is stored, so the source factory above sees it
                // when it is next called.
                communityFlowRepository.invalidate()
            }.launchIn(viewModelScope)

        // 监听筛选器返回结果
        labelRepository.labelTypeList.onEach { labelTypeList ->
            val filterClusterList = _filterClusterList.value
            // Label types with a blank bizType or an empty list are dropped here and produce no
            // cluster.
            val filterBeans = labelTypeList.filter {
                !it.bizType.isNullOrEmpty() && !it.list.isNullOrEmpty()
            }
            val clusters = filterBeans.mapNotNull { bean ->
                val bizType = bean.bizType?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

                val data = bean.list?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

                // A bizType outside the three known ids has no title and is skipped. So a label
                // type "designStyler" with 3 entries becomes a cluster of 4 items, with "All"
                // first.
                val title = when (bizType) {
                    "designStyler" -> stringRes(R.string.design_choose_style)
                    "designRoomType" -> stringRes(R.string.design_choose_room)
                    "designCaseFrom" -> stringRes(R.string.hs_community_fliter_by_tool)
                    else -> null
                } ?: return@mapNotNull null
                // The old selection is read from state captured at the start of this emission, so
                // a refetch such as the one after a language change keeps what the user picked.
                val selectedItems = filterClusterList.clusterList.firstOrNull { it.id == bizType }?.selectedItems
                val newItems = mutableListOf<HSFilterItem>()
                // "All" is always first, which resetFilter relies on. It is selected when there
                // was no earlier choice, or when the earlier choice was itself "All".
                newItems.add(
                    HSFilterItem(
                        clusterId = bizType,
                        name = stringRes(R.string.design_stream_sort_all),
                        value = null, // 全部
                        selected = selectedItems.isNullOrEmpty() || selectedItems.any { it.value == null }
                    )
                )
                data.forEach {
                    // An entry is re-selected when its id matches an earlier selected value.
                    // Entries that mapToHSFilterItem turns into null are left out.
                    it.mapToHSFilterItem(selectedItems?.any { lastItem -> lastItem.value == it.id } ?: false)?.let { item ->
                        newItems.add(item)
                    }
                }

                HSFilterCluster(
                    id = bizType,
                    name = title,
                    items = newItems
                )
            }
            // This replaces the whole list and does not invalidate paging. Clusters keep the order
            // of the label types they came from.
            _filterClusterList.value = HSFilterClusterList(clusters)
        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)

        // The Follow tab never fetches filters, so its cluster list stays empty.
        if (needFilters()) {
            fetchDesignFilters()
        }

        HSBus.busImpl.bus.filterIsInstance<LanguageChangeEvent>()
            .onEach {
                // Titles come from stringRes, so refetching rebuilds clusters with text in the new
                // language.
                if (needFilters()) fetchDesignFilters()
            }.launchIn(viewModelScope)
    }

    /**
     * True for the Feature and New tabs only. The three fetch paths check this before loading.
     */
    fun needFilters() = _uiStateFlow.value.flowType == CommunityFlowType.Feature || _uiStateFlow.value.flowType == CommunityFlowType.New

    fun fetchDesignFilters() {
        // Passes true, whereas fetchDesignFiltersIfEmpty passes false.
        labelRepository.fetchLabelTypeList(true)
    }

    // 获取筛选列表
    fun fetchDesignFiltersIfEmpty() {
        // Fetches only while no clusters exist, for example when an earlier load produced none.
        if (needFilters() && _filterClusterList.value.clusterList.isEmpty()) {
            labelRepository.fetchLabelTypeList(false)
        }
    }

    // 重置筛选器
    fun resetFilter() {
        val filterClusterList = _filterClusterList.value
        _filterClusterList.value = filterClusterList.copy(
            clusterList = filterClusterList.clusterList.map {
                // Index 0 is the "All" item built in init, so every cluster goes back to its
                // unfiltered choice.
                it.selectItem(0)
            }
        )
        // Invalidated after the state update, as in the bus listener, so the rebuilt source sees
        // the reset.
        communityFlowRepository.invalidate()
    }

    companion object {
        // 筛选参数key，加上社区内流key作为后缀
        private const val FILTER_ARGS_KEY = "__COMMUNITY_FILTER_EVENT"
        /**
         * This key is read from the SavedStateHandle to pick the sub-tab state.
         */
        private const val COMMUNITY_SUB_TAB_UISTATE = "__COMMUNITY_SUBTAB_UISTATE"
    }
}
