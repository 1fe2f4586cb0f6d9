/*
 * Loads the hashtag list and publishes it through a shared flow. When `init` is true, a non-empty
 * list read from the database cache is emitted first. Then the network result is fetched on the
 * given dispatcher, and a non-empty result is written back to the cache. The fetched list, or an
 * empty list if fetching failed, is emitted last. Collectors of `data` receive the most recent
 * emission.
 */
package com.valrinor.hscommunity.mvi.data

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscommunity.mvi.data.bean.HashTagItemBean
import com.valrinor.hscommunity.mvi.data.bean.HashTagListBean
import com.valrinor.hscommunity.request.HashTagRequest
import com.talvario.android.common.appScope
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HashTagListRepository {

    companion object

    /**
     * With `replay = 1`, a collector that subscribes late still gets the latest list straight
     * away.
     */
    private val _dataFlow = MutableSharedFlow<List<HashTagItemBean>>(replay = 1)

    val data: Flow<List<HashTagItemBean>> = _dataFlow


    suspend fun getHashTagList(dispatcher: CoroutineDispatcher = Dispatchers.Default, init: Boolean = false) {

        // On first load, show cached tags before the network result arrives
        if (init) {
            val dbData = getFromCache(dispatcher)
            if (dbData?.isNotEmpty() == true) {
                _dataFlow.emit(dbData)
            }
        }

        // Any exception from the fetch, including a remote error or a null parse result, is turned
        // into an empty list, so collectors receive an empty list on failure.
        val list = try {
            fetchFromNet(dispatcher)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<HashTagItemBean>()
        }

        // Empty results are not written, so whatever was cached before stays available for the
        // next `init` load.
        if (list.isNotEmpty()) {
            storeToCache(list)
        }

        _dataFlow.emit(list)

    }


    /**
     * Runs the request synchronously on `dispatcher` and reports the outcome to the monitor before
     * checking success. It throws `TalvarioRemoteException` on an API failure; otherwise it parses
     * the response data into a `HashTagListBean`.
     */
    suspend fun fetchFromNet(dispatcher: CoroutineDispatcher): List<HashTagItemBean> {
        val hashTagRequest = HashTagRequest()
        val responseWrapper = withContext(dispatcher) {
            val monitor = HSMonitor("network", hashTagRequest.apiName)
            val responseWrapper =
                MtopResponseWrapper(TalvarioMtopStation.syncStart(hashTagRequest))
            var traceId: String? = null
            // Uses the first value of this header as the trace id, and leaves it null when the
            // header is absent.
            responseWrapper.mtopResponse.headerFields["x-eagleeye-id"]?.let {
                traceId = it[0]
            }
            monitor.commit(
                if (responseWrapper.isApiSuccess) 1 else 0,
                traceId,
                responseWrapper.retCode,
                responseWrapper.mtopResponse.retMsg,
                null
            )
            if (!responseWrapper.isApiSuccess) {
                throw TalvarioRemoteException(
                    responseWrapper.mtopResponse,
                    responseWrapper.mtopResponse.retMsg,
                    responseWrapper.retCode,
                    responseWrapper.response
                )
            }
            JSON.parseObject(
                responseWrapper.data.toString(),
                HashTagListBean::class.java
            )
        }
        // Throws `NullPointerException` if the parsed bean or its `data` is null; `getHashTagList`
        // catches this as an `Exception`.
        return responseWrapper!!.data!!

    }

    /**
     * Casts the stored object without a type check and yields null when nothing is cached under
     * the key.
     */
    suspend fun getFromCache(dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        CacheManager.getDBCache().getCache("__HashTagList") as List<HashTagItemBean>?
    }

    /**
     * The write runs in `appScope` without being awaited, so the caller carries on and emits
     * before the cache is updated.
     */
    fun storeToCache(data: List<HashTagItemBean>) {
        appScope.launch {
            CacheManager.getDBCache().setCache("__HashTagList", data)
        }
    }


}
