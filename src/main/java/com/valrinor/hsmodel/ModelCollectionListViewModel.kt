/*
 * Supplies paged model-package data to the UI and keeps every page it receives so the set can be
 * written to a database cache. The repo is given a request builder and a fetch lambda. The fetch
 * lambda runs the network call on the IO dispatcher, reports the outcome to a monitor, throws on
 * API failure, parses the payload and wraps it in a PagingResponse. Each read of that wrapper's
 * list appends the page to modelCollections, which setPagingCache later dedupes by id and stores
 * under cacheKey.
 */
package com.valrinor.hsmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.api.ModelPackagePageListRequest
import com.valrinor.hsmodel.api.ModelPackagePageListResponse
import com.valrinor.hsmodel.api.PagingResponse
import com.valrinor.hsmodel.viewmodel.repo.CommonCachedPagingListRepo
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ModelCollectionListViewModel : BasePagingViewModel<ModelPackagePageListData>() {
    /**
     * Grows each time getList is read on a fetched page, so the same item can appear more than
     * once; setPagingCache removes repeats by id before storing.
     */
    val modelCollections = mutableListOf<ModelPackagePageListData>()
    private val repo = CommonCachedPagingListRepo<ModelPackagePageListData>(
        viewModelScope,
        { ModelPackagePageListRequest(it) },
        { null },
        {
            // Blocking network work runs on the IO dispatcher, and the block's last expression,
            // the parsed response, becomes response.
            val response = withContext(Dispatchers.IO) {
                // Sends the request synchronously and reports the result to the monitor
                val hsMonitor = HSMonitor("network", it.apiName)
                val response = TalvarioMtopStation.syncStart(it)
                val wrapper = MtopResponseWrapper(response)
                val eagleEyeId =
                    wrapper.mtopResponse.headerFields["x-eagleeye-id"]
                // Records 1 for an API success and 0 otherwise, along with the first x-eagleeye-id
                // header value when present, the return code and the message.
                hsMonitor.commit(
                    if ((wrapper.isApiSuccess)) {
                        1
                    } else {
                        0
                    },
                    eagleEyeId?.get(0), wrapper.retCode,
                    wrapper.mtopResponse.retMsg, null
                )
                // A failed call ends here with an exception, so parsing only runs on success.
                if (!(wrapper.isApiSuccess)) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                JSON.parseObject(
                    wrapper.data.toString(),
                    ModelPackagePageListResponse::class.java
                )
            }
            object : PagingResponse<ModelPackagePageListData> {
                override fun hasNext(): Boolean {
                    // Anything but an explicit true ends paging, including a null response or a
                    // null paging block.
                    return response?.paging?.isHasMore == true
                }

                override fun getList(): List<ModelPackagePageListData>? {
                    response?.data?.let { modelCollections.addAll(it) }
                    return response?.data
                }

            }
        }
    )
    override val pagingFlow: Flow<PagingData<ModelPackagePageListData>> =
        repo.getPagingFlow(PagingConfig(20))

    val cacheKey = "_MODEL_COLLECTIONS_ACTIVITY_CACHE_APP_CHOSEN"
    fun setPagingCache() {
        // Any error while storing is swallowed, and a null DB cache skips the write.
        kotlin.runCatching {
            (CacheManager.getDBCache())?.setCache(
                cacheKey,
                modelCollections.distinctBy { it.id }.toList()
            )
        }
    }
}
