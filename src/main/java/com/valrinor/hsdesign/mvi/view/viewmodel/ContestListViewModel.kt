/*
 * Shows a paged contest list whose query is built from the filter selections held in _filterList.
 * Label types from labelRepository become filter clusters, and each rebuild keeps the choices the
 * user had already made. When a filter update event with this screen's key arrives on HSBus, the
 * selections are replaced and the repository is invalidated, so the next paging source reads the
 * new values. dropDownTagList turns the clusters into drop-down tag states, and a language change
 * triggers a new label fetch.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.LanguageChangeEvent
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.mvi.data.ContestLabelRepository
import com.valrinor.hsdesign.mvi.data.source.ContestListPagingSource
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
import com.talvario.android.paging.PagingDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ContestListViewModel : BasePagingViewModel<ContestInfoModel>() {

    companion object

    // 列表模式：非0时固定阶段参数，2或3时固定类型参数
    var mode = 0

    // 数据仓库
    val repository: PagingDataRepository<ContestInfoModel> by lazy {
        // The lambda reads mode and _filterList when it runs, not when the repository is created.
        // A non-zero mode fixes the status argument to "2", and mode 2 or 3 also fixes the type
        // argument to "200" in place of the selected values.
        PagingDataRepository<ContestInfoModel>(viewModelScope) {
            ContestListPagingSource(
                _filterList.value["contestYear"]?.selectedItem?.value,
                if (mode == 0) _filterList.value["contestStatus"]?.selectedItem?.value else "2",
                _filterList.value["contestLabel"]?.selectedItem?.value,
                if (mode == 2 || mode == 3) "200" else _filterList.value["contestType"]?.selectedItem?.value,
                mode
            )
        }
    }

    /**
     * Setting this property at construction also forces the lazy repository to be created here.
     */
    override val pagingFlow: Flow<PagingData<ContestInfoModel>> =
        repository.getPagingFlow(PagingConfig(pageSize = 20))

    val labelRepository by lazy {
        ContestLabelRepository(viewModelScope)
    }

    // 赛事筛选项
    private val _filterList = MutableStateFlow(HSFilterClusterList(emptyList()))
    /**
     * Read-only view of the selections; only this class writes them.
     */
    val filterList: StateFlow<HSFilterClusterList> = _filterList.asStateFlow()

    // 下拉标签UI状态
    val dropDownTagList: Flow<List<HSDropDownTagItemUiState>> = _filterList.map { filterList ->
        filterList.clusterList
            .filter { it.id !in listOf("contestYear", "contestType") }
            .map {
                // The factory gives each tag the event key that the bus filter in init matches, so
                // choices made in this drop-down come back here. Status and label clusters get
                // their own click tracking ids, and any other cluster gets null. Year and type
                // clusters were already left out above, so they get no tag.
                it.toDropDownTagUiState {
                    // 注册Args工厂方法
                    HSSingleClusterFilterArgs(
                        "__CONTEST_FILTER_EVENT",
                        it,
                        HSFilterUtParams(
                            "design_main",
                            when (it.id) {
                                "contestStatus" -> "click_filter_stage"
                                "contestLabel" -> "click_filter_type"
                                else -> null
                            }
                        )
                    )
                }
            }
    }

    init {
        // 注册筛选器回调，更新筛选。
        HSBus.of<HSFilterUpdateEvent>()
            .filter {
                // Events from other filter screens are ignored; the key must match the one used in
                // dropDownTagList.
                it.key == "__CONTEST_FILTER_EVENT"
            }.onEach { event ->
                val newFilterList = event.result.groupBy { it.clusterId }

                // groupBy gives each cluster the results whose clusterId equals its id, or null
                // when the event has none for it. After the copy, the repository is invalidated so
                // a new source reads the updated selections.
                _filterList.value = _filterList.value.copy(
                    _filterList.value.clusterList
                        .map { cluster ->
                            cluster.selectItems(newFilterList[cluster.id])
                        }
                )

                // 刷新数据
                repository.invalidate()
            }.flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // Each emission rebuilds every cluster from scratch, and earlier selections are carried
        // over by matching bizType to the old cluster id.
        labelRepository.labelTypeList.onEach { labelTypeList ->
            // 设置筛选项
            val currentFilterList = _filterList.value
            _filterList.value = HSFilterClusterList(
                labelTypeList.mapNotNull {
                    val bizType = it.bizType
                    val labelList = it.list
                    // Types with no id or no labels produce no cluster.
                    if (bizType.isNullOrEmpty() || labelList.isNullOrEmpty()) {
                        return@mapNotNull null
                    }

                    // Only these four ids produce a cluster, and any other bizType is dropped.
                    val title = when (bizType) {
                        "contestType" -> stringRes(R.string.hs_community_fliter_by_tool)
                        "contestYear" -> stringRes(R.string.contest_choose_year)
                        "contestStatus" -> stringRes(R.string.contest_choose_stage)
                        "contestLabel" -> stringRes(R.string.contest_choose_theme)
                        else -> return@mapNotNull null
                    }

                    // The leading "all" item has a null value. It is selected when no earlier
                    // cluster exists, when that cluster had nothing selected, or when a
                    // null-valued item was selected. For example, if the old selection held value
                    // "5", "all" is unselected and the label whose id is "5" is selected.
                    HSFilterCluster(
                        bizType,
                        title,
                        listOf(
                            HSFilterItem(
                                bizType,
                                stringRes(R.string.design_stream_sort_all),
                                null,
                                currentFilterList.clusterList.find { cluster -> cluster.id == bizType }
                                    ?.selectedItems
                                    ?.let { selectedItems -> selectedItems.isEmpty() || selectedItems.any { item -> item.value == null } }
                                    ?: true
                            )
                        ) + labelList.mapNotNull { labelItem ->
                            labelItem.mapToHSFilterItem(
                                currentFilterList.clusterList.find { cluster -> cluster.id == bizType }
                                    ?.selectedItems
                                    ?.any { item -> item.value == labelItem.id }
                                    ?: false,
                            )
                        }
                    )
                }
            )
        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)

        // Loads the filters once when the view model is created.
        fetchContestFilter()

        // A new fetch lets the clusters be rebuilt with titles resolved again through stringRes.
        HSBus.of<LanguageChangeEvent>().onEach {
            fetchContestFilter()
        }.launchIn(viewModelScope)
    }

    fun fetchContestFilter() {
        // Passes true, while fetchContestFilterIfEmpty passes false.
        labelRepository.fetchLabelTypeList(true)
    }

    fun fetchContestFilterIfEmpty() {
        // Fetches only while no cluster exists yet, for example when earlier label lists produced
        // no usable types.
        if (_filterList.value.clusterList.isEmpty()) {
            labelRepository.fetchLabelTypeList(false)
        }
    }

    /**
     * 重置筛选项
     */
    fun resetFilter() {
        // Index 0 is the "all" item in clusters built by the label collector, so this clears every
        // choice. The repository is then invalidated so the list reloads without filters.
        _filterList.value = _filterList.value.copy(
            clusterList = _filterList.value.clusterList.map { it.selectItem(0) },
        )

        // 刷新数据
        repository.invalidate()
    }
}
