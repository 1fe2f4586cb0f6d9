/*
 * Fills modelCollectionsFlow with model collections as soon as the view model is created. Each
 * load first publishes whatever list is cached under cacheKey. It then runs the request on the IO
 * dispatcher, records the outcome with HSMonitor, and on success both stores and publishes the
 * parsed list. Everything runs inside runCatching, so a failure in the cast, request, parse or
 * cache write is dropped and observers keep the last value they saw.
 */
package com.valrinor.hsmodel.viewmodel

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.api.ModelPackagePageListRequest
import com.valrinor.hsmodel.api.ModelPackagePageListResponse
import com.talvario.android.mvi.launch
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 主模型列表 —— 精选合集
 */
class ModelMainViewModel : ViewModel() {
    /**
     * Starts empty, so collectors see an empty list until the cache read or the request completes.
     */
    val modelCollectionsFlow =
        MutableStateFlow<List<ModelPackagePageListData>>(emptyList())

    init {
        getModelCollections()
    }

    val cacheKey = "___CACHE_MODEL_COLLECTION_APP_CHOSEN"

    fun getModelCollections() {
        launch {
            // 任一步骤失败时忽略
            runCatching {
                // 先展示缓存数据
                modelCollectionsFlow.value =
                    CacheManager.getDBCache().getCache(cacheKey) as List<ModelPackagePageListData>? ?: emptyList()
                val request = ModelPackagePageListRequest(1)
                // The blocking syncStart call runs off the main thread, and this block either
                // yields the parsed response or throws.
                val response = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", request.apiName)
                    val result = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val eagleIdList = result.getMtopResponse().headerFields["x-eagleeye-id"]
                    val eagleId = eagleIdList?.get(0)
                    // Reports 1 for an API success and 0 otherwise, along with the first
                    // x-eagleeye-id header value when that header exists.
                    monitor.commit(if (result.isApiSuccess) 1 else 0, eagleId, result.retCode, result.getMtopResponse().retMsg, null)
                    if (result.isApiSuccess) {
                        JSON.parseObject(
                            result.data.toString(),
                            ModelPackagePageListResponse::class.java
                        )
                    } else {
                        // Throwing here skips the cache write and flow update below, so the cached
                        // list published earlier stays in the flow.
                        throw TalvarioRemoteException(
                            result.getMtopResponse(),
                            result.getMtopResponse().getRetMsg(),
                            result.getRetCode(),
                            result.getResponse()
                        )
                    }
                }
                // A null response or null data is stored as an empty list, which replaces the
                // previous cache entry.
                CacheManager.getDBCache().setCache(cacheKey, response?.data ?: emptyList<ModelPackagePageListData>())
                modelCollectionsFlow.value = response?.data ?: emptyList()
            }
        }
    }
}
