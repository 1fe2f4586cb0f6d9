/*
 * Backs a search screen that switches between search history, live suggestions and results by
 * changing the status in uiStateflow. Each keystroke goes to onPreSearch, which shows the typed
 * key at once and, after a pause, swaps in suggestions fetched over the network. preSearchFlow
 * turns those raw items into UI models through formatUiState. doSearch moves to the results view,
 * records the key in the history and publishes it on searchKeyFlow. The history lives in
 * searchHistoryFlow and is stored as a JSON string in the DB cache, loaded when the view model is
 * created.
 */
package com.valrinor.search.viewmodels

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hscontestapi.utils.toModel
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.state.toUiState
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.hsprofile.model.toUiState
import com.valrinor.search.model.ContentModel
import com.valrinor.search.model.HashTagItemBean
import com.valrinor.search.model.HideSearchInputEvent
import com.valrinor.search.model.PreSearchRequest
import com.valrinor.search.model.PreSearchResponse
import com.valrinor.search.model.SearchEvent
import com.valrinor.search.model.SearchUIState
import com.valrinor.search.model.SearchUIStatus
import com.valrinor.search.model.toUiState
import com.valrinor.search.view.adapter.SearchKeyBean
import com.valrinor.search.view.adapter.SearchKeyUiModel
import com.talvario.android.mvi.launch
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class SearchMainViewModel : ViewModel() {

    companion object {
        private const val MONITOR_POINTER_NETWORK = "network"
        private const val SEARCH_HISTORY_MAX_LENGTH = 10
        private const val DB_CACHE_KEY_SEARCH_HISTORY = "hs_search_history"
    }

    val _searchKeyFlow = MutableStateFlow("")
    /**
     * The same mutable instance as _searchKeyFlow; it carries the key of the most recently
     * submitted search.
     */
    val searchKeyFlow = _searchKeyFlow

    /**
     * Status changes go through copy, so other fields of SearchUIState survive a switch between
     * HISTORY, PRE_SEARCH and SEARCH_RESULT.
     */
    val uiStateflow = MutableStateFlow(SearchUIState(status = SearchUIStatus.HISTORY))

    val _preSearchFlow = MutableStateFlow<List<ContentModel>>(listOf())
    /**
     * Each emission of the raw list is converted again item by item, so UI models are never cached
     * between emissions.
     */
    val preSearchFlow = _preSearchFlow.map { listContentModel ->
        listContentModel.map { contentModel ->
            formatUiState(contentModel)
        }
    }

    val searchHistoryFlow = MutableStateFlow<List<String>>(listOf())

    init {
        loadSearchHistory()
    }

    /**
     * Converts the payload by its runtime type and shifts the item type; for example a
     * SearchKeyBean item of type 1 comes back as type 2001 holding a SearchKeyUiModel, while
     * payloads of any unlisted type pass through unchanged.
     */
    fun formatUiState(contentModel: ContentModel): ContentModel {
        val data = contentModel.data
        // UI item types are offset from the raw data types by 2000
        val type = contentModel.type + 2000
        when (data) {
            is DesignBean -> data.toUiState()
            is ContestBean -> data.toModel()
            is RecommendUserItemBean -> data.toUiState()
            is HashTagItemBean -> data.toUiState()
            is SearchKeyBean -> {
                // The item's callback forwards its argument inside a SearchEvent on HSBus rather
                // than calling back into this view model.
                SearchKeyUiModel(data.searchKey) {
                    HSBus.post(SearchEvent(it))
                }
            }
            else -> data
        }.let {
            return contentModel.copy(type = type, data = it)
        }
    }

    /**
     * Kept so a newer keystroke or a submitted search can cancel a suggestion request still
     * waiting or in flight.
     */
    private var currentPreSearchJob: Job? = null

    fun onPreSearch(key: String) {
        // Cancelling first stops an older, slower request from overwriting the list for the
        // current key; a blank key leaves the suggestion list as it was and only returns to
        // history.
        currentPreSearchJob?.cancel()
        if (key.isBlank()) {
            uiStateflow.value = uiStateflow.value.copy(status = SearchUIStatus.HISTORY)
            return
        }

        // Shows the typed key as the single type-1 item straight away, before the network answers.
        _preSearchFlow.value = listOf(
            ContentModel(
                type = 1,
                data = SearchKeyBean(
                    searchKey = key
                )
            )
        )

        uiStateflow.value = uiStateflow.value.copy(status = SearchUIStatus.PRE_SEARCH)

        // Since every call cancels the previous job, keys typed less than 300 ms apart never reach
        // the network.
        currentPreSearchJob = launch {
            // debounce typing before requesting suggestions
            delay(300)
            try {
                val request = PreSearchRequest(key)
                // The blocking request runs on the IO dispatcher; the monitor records the outcome
                // as 1 or 0 with the response's trace header before a failure is thrown.
                val result = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor(MONITOR_POINTER_NETWORK, request.apiName)
                    val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val traceId = response.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (response.isApiSuccess) 1 else 0,
                        traceId,
                        response.retCode, response.mtopResponse.retMsg,
                        null
                    )
                    // Throwing here sends control to the catch below, which falls back to the
                    // typed key.
                    if (!response.isApiSuccess) {
                        throw TalvarioRemoteException(
                            response.mtopResponse,
                            response.mtopResponse.retMsg,
                            response.retCode,
                            response.response
                        )
                    }
                    JSON.parseObject(
                        response.data.toString(),
                        PreSearchResponse::class.java
                    )
                }

                val searchKeyItem = result?.result
                // A null result or an empty list falls back to the typed key; a non-empty server
                // list replaces that item entirely.
                val preSearchList = (searchKeyItem ?: listOf()).toMutableList()
                if (preSearchList.isEmpty()) {
                    preSearchList.add(
                        0,
                        ContentModel(
                            type = 1,
                            data = SearchKeyBean(
                                searchKey = key
                            )
                        )
                    )
                }

                _preSearchFlow.value = preSearchList
            } catch (ex: Throwable) {
                _preSearchFlow.value = listOf(
                    ContentModel(
                        type = 1,
                        data = SearchKeyBean(
                            searchKey = key
                        )
                    )
                )
            }
        }
    }

    /**
     * Hides the input and drops pending suggestions synchronously, then switches status, saves
     * history and emits the key in a coroutine.
     */
    fun doSearch(key: String) {
        HSBus.post(HideSearchInputEvent())
        currentPreSearchJob?.cancel()
        currentPreSearchJob = null
        launch {
            uiStateflow.value = uiStateflow.value.copy(status = SearchUIStatus.SEARCH_RESULT)
            saveSearchKey(searchContent = key)
            _searchKeyFlow.emit(key)
        }
    }

    /**
     * Moves a repeated key to the front instead of duplicating it and keeps at most 10 entries;
     * with 10 stored and a new key the list reaches 11 and the oldest is dropped, while
     * re-searching the fifth entry keeps the size at 10.
     */
    fun saveSearchKey(searchContent: String) {
        val searchHistory = mutableListOf<String>().apply {
            addAll(searchHistoryFlow.value)
        }
        if (searchHistory.contains(searchContent)) searchHistory.remove(searchContent)
        searchHistory.add(0, searchContent)

        val newHistory =
            if (searchHistory.size > SEARCH_HISTORY_MAX_LENGTH) searchHistory.subList(
                0,
                SEARCH_HISTORY_MAX_LENGTH
            )
            else searchHistory

        searchHistoryFlow.value = newHistory
        CacheManager.getDBCache()
            .setCache(DB_CACHE_KEY_SEARCH_HISTORY, JSON.toJSONString(newHistory))
    }

    fun clearSearchHistory() {
        searchHistoryFlow.value = listOf()
        // Storing null empties the persisted entry as well as the in-memory list.
        CacheManager.getDBCache().setCache(DB_CACHE_KEY_SEARCH_HISTORY, null)
    }

    /**
     * Reads and parses on an IO thread and publishes on the main thread; a missing entry makes the
     * String cast throw, and that error, like a parse error, lands in the empty onError, so the
     * history stays unchanged.
     */
    fun loadSearchHistory() {
        Single
            .fromCallable {
                CacheManager.getDBCache()
                    .getCache(DB_CACHE_KEY_SEARCH_HISTORY) as String
            }
            .map<List<String>> {
                JSON.parseArray(
                    it,
                    String::class.java
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSuccess(result: List<String>) {
                    searchHistoryFlow.value = result
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

}
