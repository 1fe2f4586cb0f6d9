/*
 * Exposes a paged list of model boards for the user whose uid is in the saved state, with cached
 * pages only when that uid is the signed-in user. The repo builds each request from the uid and
 * the current sort type, then runs it on the IO dispatcher. A failed response is logged to the
 * monitor and then thrown. The paging flow turns each board into a UI state that opens the detail
 * screen on click.
 */
package com.valrinor.hsmodel.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.ModelBoardDetailActivity
import com.valrinor.hsmodel.api.ModelBoardListRequest
import com.valrinor.hsmodel.api.ModelBoardListResponse
import com.valrinor.hsmodel.model.ModelBoardInfo
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.valrinor.hsmodel.viewmodel.repo.CommonCachedPagingListRepo
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.startActivity
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MyModelBoardListViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<ModelBoardUiState>() {
    /**
     * Read once at construction, defaulting to ALPHABETIC; the request lambda reads it on every
     * call, so assigning it affects later requests only.
     */
    var sortType: String =
        KV.defaultKV().getString("TOOL_SORT_TYPE", "ALPHABETIC")
    val repo = CommonCachedPagingListRepo<ModelBoardInfo>(
        viewModelScope,
        buildRequest = {
            ModelBoardListRequest(
                it,
                queryUid = savedStateHandle.get<String>("uid") ?: "",
                sortType = sortType
            )
        },
        buildCacheKey = {
            val isMyself = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                .isMyself(savedStateHandle.get<String>("uid"))
            return@CommonCachedPagingListRepo if (isMyself) "__CACHE_MY_BOARD_LIST" else null
        },
        requestFromNet = {
            withContext(Dispatchers.IO) {
                val monitor = HSMonitor(
                    "network", it.apiName
                )
                val wrapper = MtopResponseWrapper(
                    TalvarioMtopStation.syncStart(it)
                )
                // Recorded before the success check, so failures are counted too: 1 or 0, the
                // first trace id header value, and the return code and message.
                monitor.commit(
                    if (wrapper.isApiSuccess) 1 else 0,
                    wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0),
                    wrapper.retCode, wrapper.mtopResponse.retMsg, null
                )
                // Throwing here stops parsing and passes the remote error to the paging layer.
                if (!wrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                JSON.parseObject(wrapper.data.toString(), ModelBoardListResponse::class.java)
            }!!
        })

    /**
     * Pages hold 20 items.
     */
    override val pagingFlow: Flow<PagingData<ModelBoardUiState>> =
        repo.getPagingFlow(config = PagingConfig(20))
            .map { pagingData ->
                pagingData.map {
                    // Each board gets its own click lambda that captures that board.
                    ModelBoardUiState(it) {
                        Bundle().run {
                            putSerializable("data", it)
                            // With no current activity, the click does nothing.
                            ActivityHelper.getCurrentActivity()?.startActivity(ModelBoardDetailActivity::class.java,
                                this
                            )
                        }
                    }
                }
            }
}
