/*
 * Keeps the filter clusters for an empty-room list and feeds the chosen values into a paged room
 * query. Label types loaded by labelRepository are turned into clusters in _filterClusterList, and
 * any earlier choices are carried over. dropDownTagList turns each cluster into a drop-down tag. A
 * selection then comes back as an HSFilterUpdateEvent on HSBus. That event updates the clusters
 * and invalidates the paging repository. The repository's source factory reads the current
 * clusters each time it runs, so a new source gets the new choices.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.LanguageChangeEvent
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.mvi.data.source.EmptyRoomPagingSource
import com.valrinor.hsdesign.mvi.data.source.RoomFilterLabelRepository
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.valrinor.hsdesign.mvi.view.state.toUiState
import com.valrinor.hsdesigncore.widget.filter.HSDropDownTagItemUiState
import com.valrinor.hsdesigncore.widget.filter.HSFilterCluster
import com.valrinor.hsdesigncore.widget.filter.HSFilterClusterList
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSFilterUpdateEvent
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

/**
 * 空房间搜索排序刷选逻辑
 */
class EmptyRoomSubFlowViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<RoomItemUiState>() {
    companion object {
        /**
         * Both the drop-down args and the bus filter in init use this key, so only results from
         * this view model's own drop-downs are applied.
         */
        private const val ROOM_FILTERS_EVENT_KEY = "__ROOM_FILTER_EVENT"

    }

    /**
     * The factory reads _filterClusterList when it is called, not when it is declared. Clusters
     * whose selected value is null or empty are left out, so only real values reach
     * EmptyRoomPagingSource.
     */
    private val repository = PagingDataRepository<RoomBean>(viewModelScope) {
        EmptyRoomPagingSource(_filterClusterList.value.clusterList.filter { !it.selectedItem?.value.isNullOrEmpty() }.mapNotNull { it.selectedItem?.value })
    }

    /**
     * Pages of 20 RoomBean items are mapped one by one to RoomItemUiState.
     */
    override val pagingFlow: Flow<PagingData<RoomItemUiState>> =
        repository.getPagingFlow(PagingConfig(pageSize = 20)).map { it.map { item -> item.toUiState() } }

    val labelRepository: RoomFilterLabelRepository by lazy {
        RoomFilterLabelRepository(viewModelScope)
    }

    private val _filterClusterList = MutableStateFlow(HSFilterClusterList(emptyList()))
    val filterList: StateFlow<HSFilterClusterList> = _filterClusterList.asStateFlow()

    /**
     * Emits a new tag list each time the clusters change. Each tag carries the shared key and its
     * own cluster, so the chosen items come back through the bus handler in init.
     */
    val dropDownTagList: Flow<List<HSDropDownTagItemUiState>> = _filterClusterList.map {
        it.clusterList.map { cluster ->
            cluster.toDropDownTagUiState {
                HSSingleClusterFilterArgs(ROOM_FILTERS_EVENT_KEY, cluster, null)
            }
        }
    }


    /**
     * Passes true to fetchLabelTypeList, while fetchDesignFiltersIfEmpty passes false.
     */
    fun fetchDesignFilters() {
        labelRepository.fetchLabelTypeList(true)
    }

    /**
     * Fetches only while no clusters exist yet, for example before the first label list has
     * arrived.
     */
    fun fetchDesignFiltersIfEmpty() {
        if (_filterClusterList.value.clusterList.isEmpty()) {
            labelRepository.fetchLabelTypeList(false)
        }
    }

    /**
     * Both collectors start before the first fetch, so the handlers are active before
     * fetchDesignFilters is called.
     */
    init {
        HSBus.of<HSFilterUpdateEvent>()
            .filter { it.key == ROOM_FILTERS_EVENT_KEY }
            .onEach { event ->
                val filterValuesMap = event.result.groupBy { it.clusterId }
                // A cluster with no items in the event is given null. For example, if an event
                // holds only items of cluster A, then cluster B gets selectItems(null).
                val newClusterList = _filterClusterList.value.clusterList.map { oldCluster ->
                    val newSelectedFilterItems = filterValuesMap[oldCluster.id]
                    oldCluster.selectItems(newSelectedFilterItems)
                }
                _filterClusterList.value = _filterClusterList.value.copy(clusterList = newClusterList)
                // The data is not refreshed unless invalidate is called, because the factory reads
                // the selections only when it is invoked.
                repository.invalidate()
            }.launchIn(viewModelScope)

        labelRepository.labelTypeList.onEach { labels ->
            val oldFilterList = _filterClusterList.value
            // Label types with an empty bizType or an empty list are dropped. Each cluster starts
            // with an "all" item. That item is selected when no old cluster had the same id, when
            // the old cluster had no selected items, or when one of them has a null value. Any
            // other label is selected if its id matches an old selected value, so choices survive
            // a reload.
            _filterClusterList.value = HSFilterClusterList(
                labels.filter { !it.bizType.isNullOrEmpty() && !it.list.isNullOrEmpty() }
                    .mapNotNull { labelType ->
                        val bizTypeValue = labelType.bizType.takeIf { !it.isNullOrEmpty() }
                            ?: return@mapNotNull null
                        // This labels shadows the lambda parameter of the same name.
                        val labels = labelType.list.takeIf { !it.isNullOrEmpty() }
                            ?: return@mapNotNull null
                        HSFilterCluster(
                            bizTypeValue,
                            labelType.bizTypeName ?: "",
                            listOf(
                                HSFilterItem(
                                    bizTypeValue,
                                    stringRes(R.string.design_stream_sort_all),
                                    null,
                                    // 如果之前没有筛选过，第一个选项为选中的默认项
                                    oldFilterList.clusterList.firstOrNull { it.id == bizTypeValue }
                                        ?.selectedItems.run { this == null || this.isEmpty() || this.any { it.value == null } })
                            ) + labels.filter { !TextUtils.isEmpty(it.id) }.mapNotNull { label ->
                                label.mapToHSFilterItem(oldFilterList.clusterList.firstOrNull { it.id == bizTypeValue }
                                    ?.selectedItems.run { this != null && this.any { it.value == label.id } })
                            })
                    })

        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)

        // Requests the labels once when the view model is created.
        fetchDesignFilters()

        // Reloads the labels on a language change, and the builder above keeps the earlier choices
        // by matching ids.
        HSBus.of<LanguageChangeEvent>()
            .onEach {
                fetchDesignFilters()
            }.launchIn(viewModelScope)
    }

}
