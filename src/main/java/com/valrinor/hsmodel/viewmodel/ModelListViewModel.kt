/*
 * Serves a paged list of models filtered by a tier child, a brand and a color, along with the
 * option lists for those filters. The repo builds each page request from the current filter flows,
 * calls the network on the IO dispatcher, and fills the color and brand options from the first
 * page. pagingFlow then lays collection state from ModelManager's event flow over each item. Each
 * onChose method sets one filter, signals choseFilterEvent and refreshes the repo, while
 * getFilters loads the tier tree into metaTreeFlow when the view model is created.
 */
package com.valrinor.hsmodel.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.api.ModelListRequest
import com.valrinor.hsmodel.api.ModelListResponse
import com.valrinor.hsmodel.model.MetaTier
import com.valrinor.hsmodel.model.MetaTierChild
import com.valrinor.hsmodel.model.MetaTierRequest
import com.valrinor.hsmodel.model.MetaTierResponse
import com.valrinor.hsmodel.model.ModelBand
import com.valrinor.hsmodel.model.ModelColor
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.viewmodel.repo.CommonCachedPagingListRepo
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.inject
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelListViewModel : BasePagingViewModel<ModelInfo>() {

    /**
     * Carries no payload: null is emitted after every filter choice only to signal that a choice
     * was made.
     */
    val choseFilterEvent = MutableSharedFlow<Any?>()

    val repo = CommonCachedPagingListRepo<ModelInfo>(
        viewModelScope, { pageNo: Int ->
            ModelListRequest(
                60,
                pageNo = pageNo,
                tierId = childTreeFilter.value?.uuid,
                brandId = brandFilter.value?.id,
                colorBlock = colorFilter.value?.id,
            )
        }, { null }) {
        // The call is recorded in the monitor before any failure is thrown, so both successful and
        // failed calls get reported.
        val result = withContext(Dispatchers.IO) {
            val monitor = HSMonitor("network", it.apiName)
            val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(it))
            // Takes the first value of the trace header, or null when the response lacks it.
            val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
            monitor.commit(
                if (wrapper.isApiSuccess) 1 else 0, traceId, wrapper.retCode,
                wrapper.mtopResponse.retMsg, null
            )
            if (!wrapper.isApiSuccess) {
                // Throwing here skips parsing, so a failed call yields no page data from this
                // loader.
                throw TalvarioRemoteException(
                    wrapper.mtopResponse, wrapper.mtopResponse.retMsg,
                    wrapper.retCode, wrapper.response
                )
            }
            return@withContext JSON.parseObject(wrapper.data.toString(), ModelListResponse::class.java)
        }!!
        // The first page also carries the color and brand options, each list led by an empty "all" entry.
        if (it is ModelListRequest && it.pageNo == 1 && colorsFlow.value.isEmpty()) {
            // Options are set only while colorsFlow is empty, so later first-page loads after a
            // filter change keep the original lists. For example, three returned colors give a
            // four-item list with a blank entry at index 0, and null colors still give one blank
            // entry, which keeps the list non-empty.
            colorsFlow.value = mutableListOf(ModelColor()).apply {
                addAll(result.colors ?: emptyList())
            }

            // Brands are filled under the same color check, so they load once, at the same time as
            // the colors.
            brandsFlow.value = mutableListOf(ModelBand()).apply {
                addAll(result.brands ?: emptyList())
            }
        }
        result
    }

    val metaTreeFlow = MutableStateFlow<List<MetaTier>>(emptyList())

    val colorsFlow = MutableStateFlow<List<ModelColor>>(emptyList())

    val brandsFlow = MutableStateFlow<List<ModelBand>>(emptyList())

    val colorFilter = MutableStateFlow<ModelColor?>(null)

    val brandFilter = MutableStateFlow<ModelBand?>(null)

    val treeFilter = MutableStateFlow<MetaTier?>(null)

    /**
     * Its uuid becomes the tierId of each page request, and null sends no tier.
     */
    val childTreeFilter = MutableStateFlow<MetaTierChild?>(null)

    /**
     * Each model is matched against the collected events by id, and the first match replaces
     * collected and favoritesId. Models with no match pass through unchanged. For example, model 7
     * with event {id 7, collected true, favoritesId 12} comes out collected with favoritesId 12.
     */
    override val pagingFlow: Flow<PagingData<ModelInfo>> = repo.getPagingFlow(PagingConfig(60)).inject(viewModelScope,
        invalidate = repo.pagingDataRepository.invalidateFlow,
        event = ModelManager.modelCollectEventFlow,
        transform = { data, events ->
            data.map {
                val collectionEvent = events.find { event ->
                    it.id == event?.id
                }
                collectionEvent?.run {
                    it.copy(collected = collected, favoritesId = favoritesId)
                } ?: it
            }
        })

    init {
        getFilters()
    }

    /**
     * The filter is set before refresh so that the rebuilt request reads the new value, and the
     * other filters keep their current choices.
     */
    fun onChoseType(it: MetaTierChild) {
        viewModelScope.launch {
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market", "category_click", null
            )
            choseFilterEvent.emit(null)
        }
        childTreeFilter.value = it
        repo.refresh()
    }

    fun onChoseColor(color: ModelColor) {
        viewModelScope.launch {
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market", "category_click", null
            )
            choseFilterEvent.emit(null)
        }
        colorFilter.value = color
        repo.refresh()
    }

    fun onChoseBrand(band: ModelBand) {
        viewModelScope.launch {
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market", "category_click", null
            )
            choseFilterEvent.emit(null)
        }
        brandFilter.value = band
        repo.refresh()
    }

    /**
     * Failures are only printed, and metaTreeFlow keeps its previous value.
     */
    fun getFilters() {
        viewModelScope.launch {
            kotlin.runCatching {
                val request = MetaTierRequest()
                val response = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0, traceId, wrapper.retCode,
                        wrapper.mtopResponse.retMsg, null
                    )
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse, wrapper.mtopResponse.retMsg,
                            wrapper.retCode, wrapper.response
                        )
                    }
                    return@withContext JSON.parseObject(wrapper.data.toString(), MetaTierResponse::class.java)
                }
                // A null response clears the tree to an empty list.
                metaTreeFlow.value = response?.metaTiers ?: emptyList()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
