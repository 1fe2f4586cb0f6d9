/*
 * Drives a search result list for two search types read from the saved SEARCH_TYPE value, falling
 * back to 6 when it is absent: 4 uses the contest filters and 6 the design filters. Filter
 * clusters are built from labels emitted by HSLabelRepo, and the user's choices come back as
 * HSFilterUpdateEvent on HSBus; each choice updates _filterList and invalidates the repository.
 * Every new page request then reads the current selections. The paging flow merges follow and like
 * events into the loaded beans before formatUiState turns them into UI models.
 */
package com.valrinor.search.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.common.bus.HSBus
import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hscontestapi.utils.toModel
import com.valrinor.hsdesign.R
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsdesigncore.widget.filter.HSFilterCluster
import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterList
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSFilterUpdateEvent
import com.valrinor.hsdesigncore.widget.filter.HSSingleClusterFilterArgs
import com.valrinor.hsdesigncore.widget.filter.mapToHSFilterItem
import com.valrinor.hsdesigncore.widget.filter.toDropDownTagUiState
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.hsprofile.model.toUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.search.model.ContentModel
import com.valrinor.search.model.HashTagItemBean
import com.valrinor.search.model.SearchMainRequest
import com.valrinor.search.model.toUiState
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.mvi.launch
import com.talvario.android.paging.PagingDataRepository
import com.talvario.android.paging.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Kotlin initialises properties and the init block in the order they are written, so _filterList,
 * showFilter and currentFilter must stay above pagingFlow and init, which read them.
 */
class ContentListViewModel(private val savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<ContentModel>() {

    // 当前搜索的关键字
    var searchKey: String? = null

    /**
     * The lambda reads the selections from _filterList when it runs, not when the repository is
     * created. Calling invalidate after a filter change therefore leads to a request built from
     * the new selections.
     */
    val repository: PagingDataRepository<ContentModel> by lazy {
        PagingDataRepository(viewModelScope, {
            val contestYear = _filterList.value.get("contestYear")?.selectedItem?.value
            val contestStatus = _filterList.value.get("contestStatus")?.selectedItem?.value
            val contestLabel = _filterList.value.get("contestLabel")?.selectedItem?.value
            val contestType = _filterList.value.get("contestType")?.selectedItem?.value

            val designStyler = _filterList.value.get("designStyler")?.selectedItem?.value
            val designRoomType = _filterList.value.get("designRoomType")?.selectedItem?.value
            val designCaseFrom = _filterList.value.get("designCaseFrom")?.selectedItem?.value
            // For example, selecting "APP" sends source [4], and "WEB" sends [2]. No selection, or
            // the null-valued "all" item, sends [2, 4].
            val designCaseFromArray = when (designCaseFrom) {
                "APP" -> listOf(4)
                "WEB" -> listOf(2)
                else -> listOf(2, 4)
            }
            val designVideoFlag = _filterList.value.get("designVideoFlag")?.selectedItem?.value

            // While searchKey is null, the loader returns null instead of building a request, so
            // no search runs before a keyword is set.
            ContentPagingSource { page ->
                searchKey ?: return@ContentPagingSource null

                // Every filter field is sent for both search types. Fields whose clusters do not
                // exist for the current type stay null, except source, which falls back to [2, 4].
                SearchMainRequest(
                    pageNo = page,
                    type = savedStateHandle.get<Int>("SEARCH_TYPE") ?: 6,
                    q = searchKey ?: "",

                    stylerId = designStyler,
                    roomTypeId = designRoomType,
                    source = designCaseFromArray,

                    year = contestYear,
                    status = contestStatus,
                    labelId = contestLabel,
                    contestType = contestType,

                    isVideo = if (designVideoFlag == "YES") true else null
                )
            }
        })
    }

    // 根据搜索类型查看筛选条件
    private val DESIGN_FILTER = listOf("designStyler", "designRoomType", "designCaseFrom", "designVideoFlag")
    /**
     * This list is the design filter list without designVideoFlag. That cluster still takes part
     * in filtering but gets no drop-down tag.
     */
    private val DESIGN_SHOW_FILTER = listOf("designStyler", "designRoomType", "designCaseFrom")

    private val CONTEST_FILTER = listOf("contestStatus", "contestLabel", "contestType", "contestYear")
    /**
     * contestType and contestYear are left out of the tags in the same way.
     */
    private val CONTEST_SHOW_FILTER = listOf("contestStatus", "contestLabel")

    // 下拉标签中显示的筛选项
    val showFilter: List<String> = when (savedStateHandle.get<Int>("SEARCH_TYPE") ?: 6) {
        // SEARCH_TYPE values other than 4 and 6 produce no tags.
        4 -> CONTEST_SHOW_FILTER
        6 -> DESIGN_SHOW_FILTER
        else -> listOf()
    }

    /**
     * This list decides which label groups become filter clusters. When it is empty, the whole
     * init block is skipped.
     */
    val currentFilter: List<String> = when (savedStateHandle.get<Int>("SEARCH_TYPE") ?: 6) {
        4 -> CONTEST_FILTER
        6 -> DESIGN_FILTER
        else -> listOf()
    }

    fun formatUiState(contentModel: ContentModel): ContentModel {
        val data = contentModel.data
        // The type is shifted by 1000 to mark the item as converted. For example, type 3 becomes
        // 1003.
        val type = contentModel.type + 1000
        val mapData = when (data) {
            is DesignBean -> data.toUiState()
            is ContestBean -> data.toModel()
            is RecommendUserItemBean -> data.toUiState()
            is HashTagItemBean -> data.toUiState()
            else -> data
        }
        // Data types with no mapping are passed through unchanged, and only the type shifts.
        return contentModel.copy(type = type, data = mapData)
    }

    /**
     * For example, with no SEARCH_TYPE stored the key is "SEARCH_FILTER_6". Filter events are
     * matched against this key.
     */
    val searchFilterKey: String get() = "SEARCH_FILTER_" + (savedStateHandle.get<Int>("SEARCH_TYPE") ?: 6)
    val filterTitle: String get() = when (savedStateHandle.get<Int>("SEARCH_TYPE") ?: 6) {
        4 -> stringRes(R.string.contest_filter_condition)
        6 -> stringRes(R.string.design_filter_condition)
        else -> ""
    }

    /**
     * 选择项
     */
    private val _filterList = MutableStateFlow(HSFilterClusterList(emptyList()))
    /**
     * The same MutableStateFlow is exposed, so callers holding filterList can also change it.
     */
    val filterList = _filterList
    /**
     * Only clusters listed in showFilter become drop-down tags. Each tag's callback carries
     * searchFilterKey, which lets the resulting update event pass the key check in init.
     */
    val dropDownTagList = filterList.map {
        it.clusterList.filter { cluster ->
            showFilter.contains(cluster.id)
        }.map { cluster ->
            cluster.toDropDownTagUiState {
                // 触发单项筛选的回调事件
                HSSingleClusterFilterArgs(searchFilterKey, cluster, null)
            }
        }
    }

    /**
     * Both inject stages pattern-match on raw DesignBean and RecommendUserItemBean data. For that
     * reason formatUiState must stay last; after it runs, those branches would no longer match.
     */
    override val pagingFlow: Flow<PagingData<ContentModel>> = repository
            .getPagingFlow(PagingConfig(20)) // 初始化的分页数据流
            .inject(viewModelScope, repository.invalidateFlow,
                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).relationshipChangeEvent()
                    .map { it.relationshipModel }
            ) { data, list ->
                data.map {
                    // Each relationship event is looked up by user id, and its isFollowed value
                    // overwrites the follow flag. Items with no matching event keep their original
                    // bean.
                    when (val dataModel = it.data) {
                        is DesignBean -> {
                            // For designs, the match uses the author's id, and only
                            // author.isFollowing changes.
                            it.copy(
                                data = list.find { flowModel ->
                                    flowModel?.userId == dataModel.author?.id
                                }?.let { updateModel ->
                                    dataModel.copy(
                                        author = dataModel.author?.copy(
                                            isFollowing = updateModel.isFollowed
                                        )
                                    )
                                } ?: dataModel
                            )
                        }
                        is RecommendUserItemBean -> {
                            // For recommended users, the match uses the user's id, and the field
                            // written is isfollowing.
                            it.copy(
                                data = list.find { flowModel ->
                                    flowModel?.userId == dataModel.user?.id
                                }?.let { updateModel ->
                                    dataModel.copy(
                                        user = dataModel.user?.copy(
                                            isfollowing = updateModel.isFollowed
                                        )
                                    )
                                } ?: dataModel
                            )
                        }
                        else -> {
                            it
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .inject(viewModelScope, repository.invalidateFlow,
                HSLikeManager.likeEvent
            ) { data, list ->
                data.map {
                    // Like events only touch designs. Other content passes through untouched.
                    when (val dataModel = it.data) {
                        is DesignBean -> {
                            it.copy(
                                data = list.find { flowModel ->
                                    flowModel?.id == dataModel.id
                                }?.run {
                                    // Inside run, likeCount and isLiked resolve to the matching
                                    // like event, so its values replace the design's count and
                                    // liked state.
                                    dataModel.copy(
                                        likeCount = likeCount,
                                        liked = isLiked
                                    )
                                } ?: dataModel
                            )
                        }
                        else -> {
                            it
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .map {
                // This last step maps every item through formatUiState after the follow and like
                // updates have been applied.
                it.map {
                    formatUiState(it)
                }
            }

    init {
        // Only SEARCH_TYPE 4 or 6 gives a non-empty currentFilter. Other types get no bus listener
        // and no labels.
        if (currentFilter.isNotEmpty()) {
            launch {
                // 监听筛选的改变事件
                HSBus.busImpl.bus
                    .filterIsInstance<HSFilterUpdateEvent>()
                    .filter {
                        // Events for other search types carry a different key and are dropped
                        // here.
                        it.key == searchFilterKey
                    } // 过滤对应模块下key
                    .onEach {
                        // 更新筛选列表
                        val selectedItemMap = it.result.groupBy { item -> item.clusterId } // 按类型分组
                        // Every cluster is rewritten, including clusters with no group in the
                        // event. For example, an event with only designStyler items passes null to
                        // every other cluster's selectItems.
                        _filterList.value = _filterList.value.copy(
                            // 更新筛选列表
                            clusterList = filterList.value.clusterList
                                .map { clusterItem ->
                                    // 更新筛选内容
                                    clusterItem.selectItems(selectedItemMap[clusterItem.id])
                                }
                        )

                        // Invalidating makes the repository lambda read the new selections and
                        // reload from the first page.
                        repository.invalidate()
                    }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModelScope) // 开始监听
            }


            launch {
                // 获取标签列表
                HSLabelRepo.INSTANCE.requestLabels()
            }

            // Each label emission replaces the whole cluster list. The clusters come out in the
            // order of the label groups.
            HSLabelRepo.INSTANCE.flow
                .onEach {
                    // 更新本身筛选列表
                    _filterList.value = HSFilterClusterList(
                        // 解析标签成筛选列表
                        it.mapNotNull { labels ->
                            val bizType = labels.bizType.takeIf { type -> !type.isNullOrEmpty() }
                                        ?: return@mapNotNull null

                            // Label groups with an empty bizType, a type outside currentFilter, an
                            // empty list or an unnamed bizType are skipped.
                            if (!currentFilter.contains(bizType)) return@mapNotNull null

                            val labelList = labels.list.takeIf { list -> !list.isNullOrEmpty() }
                                        ?: return@mapNotNull null

                            // The designCaseFrom and contestType clusters share the same title
                            // resource.
                            HSFilterCluster(
                                id = bizType,
                                name = when (bizType) {
                                    "designStyler" -> stringRes(R.string.design_choose_style)
                                    "designRoomType" -> stringRes(R.string.design_choose_room)
                                    "designCaseFrom" -> stringRes(R.string.hs_community_fliter_by_tool)
                                    "designVideoFlag" -> stringRes(R.string.search_result_filter_video)

                                    "contestStatus" -> stringRes(R.string.contest_choose_stage)
                                    "contestLabel" -> stringRes(R.string.contest_choose_theme)
                                    "contestType" -> stringRes(R.string.hs_community_fliter_by_tool)
                                    "contestYear" -> stringRes(R.string.contest_choose_year)

                                    else -> return@mapNotNull null
                                },
                                items = buildList {
                                    // This reads the clusters built before this emission. The new
                                    // list is only assigned after mapNotNull finishes, so earlier
                                    // selections carry over to the rebuilt items.
                                    val selectItems = filterList.value.clusterList.find {
                                        it.id == bizType
                                    }?.selectedItems

                                    // 显示不限制
                                    add(HSFilterItem(
                                        clusterId = bizType,
                                        name = stringRes(R.string.design_stream_sort_all),
                                        value = null,
                                        selected = selectItems.isNullOrEmpty() || selectItems.any {
                                            // The null-valued "all" item is selected when nothing
                                            // was selected before, or when it was itself selected.
                                            it.value == null
                                        }
                                    ))
                                    // Label items that mapToHSFilterItem turns into null are
                                    // dropped, so the list can be shorter than the label list.
                                    addAll(labelList.mapNotNull { item ->
                                        item.mapToHSFilterItem(
                                            selectItems?.any {
                                                // A label item is selected again when a previous
                                                // selection has the same value as its id.
                                                it.value == item.id
                                            } ?: false
                                        )
                                    })
                                }
                            )
                        }
                    )
                }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModelScope) // 开始监听
        }
    }
}
