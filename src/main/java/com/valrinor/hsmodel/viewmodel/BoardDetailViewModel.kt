/*
 * The view model backs a board detail screen: it shows the board's header info and a paged list of
 * its models, and lets the user select models to delete. The header starts as the board passed in
 * saved state and is replaced by fetched info in uiFlow. The list comes from a cached repo at 30
 * items per page, is patched with ModelManager collect events, and is then combined with uiFlow so
 * each item carries the edit mode, its selection state and its click handlers. startManager enters
 * edit mode, deleteSelectedModel removes the selection and reloads, and undoManager leaves edit
 * mode.
 */
package com.valrinor.hsmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.map

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.api.BoardDetailInfoRequest
import com.valrinor.hsmodel.api.ModelBoardDetailRequest
import com.valrinor.hsmodel.api.ModelBoardDetailResponse
import com.valrinor.hsmodel.model.EditableModelInfo
import com.valrinor.hsmodel.model.ModelBoardInfo
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.AddToBoardDialog
import com.valrinor.hsmodel.view.ModelDetailDialog
import com.valrinor.hsmodel.viewmodel.repo.CommonCachedPagingListRepo
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.mvi.launch
import com.talvario.android.paging.inject
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class BoardDetailViewModel(savedStateHandle: SavedStateHandle) : BasePagingViewModel<EditableModelInfo>() {


    /**
     * The non-null assertion throws if the screen was opened without a board under "data".
     */
    val defaultBoardInfo = savedStateHandle.get<ModelBoardInfo>("data")!!

    init {
        //onLaunch
        refreshDetailInfo()

        launch {
            ModelManager.modelCollectEventFlow.collectLatest {
                // Only collect events whose favoritesId matches this board trigger a header
                // refresh; events for other boards are ignored.
                if (it.favoritesId == defaultBoardInfo.id) {
                    //更新收藏状态
                    refreshDetailInfo()
                    return@collectLatest
                }
            }
        }
    }

    val uiFlow = MutableStateFlow(EditUiState(false, listOf(), defaultBoardInfo, false))


    /**
     * Each page request sends the offset, a page size of 30 and the board id from uiFlow, falling
     * back to an empty string when the id is null.
     */
    val repo = CommonCachedPagingListRepo<ModelInfo>(
        viewModelScope,
        { offset ->
            ModelBoardDetailRequest(offset, 30, uiFlow.value.info.id ?: "")
        },
        { null },
        { request: BaseTalvarioRequest ->
            withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val response = TalvarioMtopStation.syncStart(request)
                val wrapper = MtopResponseWrapper(response)
                // 上报网络请求结果
                val eagleId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                // Reports 1 for API success and 0 otherwise, along with the first "x-eagleeye-id"
                // header value, the return code and the message.
                monitor.commit(if (wrapper.isApiSuccess) 1 else 0, eagleId, wrapper.retCode, wrapper.mtopResponse.retMsg, null)

                // Turning a failed call into an exception lets the repo treat it as a load error
                // instead of parsing empty data.
                if (!wrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                JSON.parseObject(
                    wrapper.data.toString(),
                    ModelBoardDetailResponse::class.java
                )
            }
        }
    )

    override val pagingFlow = repo
        .getPagingFlow(PagingConfig(pageSize = 30))
        .inject(
            viewModelScope,
            repo.pagingDataRepository.invalidateFlow,
            ModelManager.modelCollectEventFlow
        ) { data, event ->

            data.map {
                // Items are replaced only when the event list holds a record with the same id, for
                // example an item with id "a" and a record for "a" with collected false becomes
                // uncollected with the record's favoritesId; all other items pass through
                // unchanged.
                event.find { item ->
                    item?.id == it.id
                }?.also { record ->
                    return@map it.copy(
                        collected = record.collected,
                        favoritesId = record.favoritesId
                    )
                }
                return@map it
            }
        }
        .combine(uiFlow) { data, ui ->
            return@combine data.map {
                // Selection is decided by list containment, so it relies on ModelInfo equality.
                EditableModelInfo(
                    it,
                    ui.editable,
                    ui.selectedItem.contains(it),
                    { info ->
                        if (ui.editable) {
                            //选择状态
                            val mutableSelectedItems =
                                mutableListOf<ModelInfo>().apply {
                                    // Starts from the latest uiFlow selection, not the snapshot
                                    // this item was built with, so quick taps build on each other;
                                    // edit mode, however, is read from the snapshot.
                                    addAll(uiFlow.value.selectedItem)
                                }
                            // Tapping an already selected model removes it, and tapping any other
                            // model adds it.
                            if (mutableSelectedItems.contains(info)) {
                                mutableSelectedItems.remove(info)
                            } else {
                                mutableSelectedItems.add(info)
                            }
                            uiFlow.value =
                                uiFlow.value.copy(selectedItem = mutableSelectedItems)
                        } else {
                            // Outside edit mode a tap opens the model's detail dialog instead.
                            ModelDetailDialog.start(info)
                        }

                    },
                    { collectInfo ->
                        //在版面详情不用刷新
                        viewModelScope.launch {
                            // The listener ignores both outcomes; the list picks up the change
                            // through modelCollectEventFlow, which pagingFlow watches.
                            ModelManager.collectModel(
                                collectInfo,
                                object : AddToBoardDialog.Listener {
                                    override fun onSuccess() {

                                    }

                                    override fun onCancel() {

                                    }
                                },
                                "profile"
                            )
                        }
                    }
                )
            }
        }



    /**
     * Does nothing when the board has no id; once the deletion callback runs it reloads the list,
     * refreshes the header and leaves edit mode.
     */
    fun deleteSelectedModel() {
        uiFlow.value.info.id?.also { id ->
            ModelManager.deleteModelFromCollection(
                id,
                uiFlow.value.selectedItem
            ) {
                repo.refresh()
                refreshDetailInfo()
                undoManager()
            }
        }
    }

    fun undoManager() {
        // Clears the selection as well, so the next edit session starts empty.
        uiFlow.value = uiFlow.value.copy(editable = false, selectedItem = listOf())
    }

    fun refreshDetailInfo() {
        launch {
            // Any failure, including a null board id, is swallowed, and uiFlow keeps the info it
            // already had.
            runCatching {
                val reqBody = BoardDetailInfoRequest(
                    defaultBoardInfo.id!!
                )
                val data = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", reqBody.apiName)
                    val response = TalvarioMtopStation.syncStart(reqBody)
                    val wrapper = MtopResponseWrapper(response)
                    val eagleId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        eagleId,
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )

                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                    JSON.parseObject(
                        wrapper.data.toString(),
                        ModelBoardInfo::class.java
                    )
                }
                // A null parse result leaves the current header info unchanged.
                data?.also {
                    uiFlow.value = uiFlow.value.copy(info = it)
                }
            }.onFailure {

            }

        }
    }

    fun startManager() {
        // Keeps the current selection, which is empty after undoManager or a completed deletion.
        uiFlow.value = uiFlow.value.copy(editable = true)
    }
}
