/*
 * Holds the room label types in a state flow and refreshes them on the caller's coroutine scope. A
 * fetch may first publish the list kept in the database cache. It then requests the label list,
 * takes the label types of the first result entry, saves them to the cache and publishes them.
 * Observers can therefore see the cached list followed by the fresh one.
 */
package com.valrinor.hsdesign.mvi.data.source

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesign.mvi.data.request.RoomLabelListRequest
import com.valrinor.hsdesignapi.model.LabelTypeBean
import com.valrinor.hsdesignapi.model.RoomLabelListBean
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class RoomFilterLabelRepository(private val coroutineScope: CoroutineScope) {

    companion object {
        private const val CACHE_KEY = "__ROOM_LABEL_LIST"
    }

    /**
     * Starts empty until a fetch publishes cached or fetched labels.
     */
    private val _labelTypeList =
        MutableStateFlow<List<LabelTypeBean>>(emptyList())
    val labelTypeList: Flow<List<LabelTypeBean>> =
        _labelTypeList

    fun fetchLabelTypeList(
        useCache: Boolean
    ) {
        // Returns at once; the work runs on the given scope and stops if that scope is cancelled.
        coroutineScope.launch(Dispatchers.Default) {
            try {
                if (useCache) {
                    // A failed cache read is swallowed so the network request still runs.
                    try {
                        val cached: List<LabelTypeBean> =
                            CacheManager.getDBCache().getCache(CACHE_KEY)
                        _labelTypeList.value =
                            cached
                    } catch (e: Exception) {
                        //ignore
                    }
                }

                val request = RoomLabelListRequest()
                val result = withContext(Dispatchers.IO) {

                    val monitor =
                        HSMonitor("network", request.apiName)
                    val wrapper =
                        MtopResponseWrapper(
                            TalvarioMtopStation.syncStart(
                                request
                            )
                        )
                    // Sends 1 or 0 for success with the first x-eagleeye-id header value, the
                    // return code and the message.
                    monitor.commit(
                        if (wrapper.isApiSuccess)
                            1 else 0,
                        wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(
                            0
                        ),
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                    )
                    if (wrapper.isApiSuccess) {
                        JSON.parseObject(
                            wrapper.data.toString(),
                            RoomLabelListBean::class.java
                        )
                    } else {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse,
                            wrapper.mtopResponse.retMsg,
                            wrapper.retCode,
                            wrapper.response
                        )
                    }
                }
                // Only the first entry of result is used; a null result or label list throws here,
                // and the outer catch handles it like a failed request.
                val labels =
                    result.result!![0].labelBizTypeList!!.toMutableList()

                // Saved under one fixed key, so the next fetch with useCache publishes these
                // labels first.
                CacheManager.getDBCache()
                    .setCache(
                        CACHE_KEY,
                        labels
                    )
                _labelTypeList.value =
                    labels
            } catch (e: java.lang.Exception) {
                // Without useCache, any failure clears the list.
                if (!useCache) _labelTypeList.value =
                    emptyList()
                e.printStackTrace()
            }
        }
    }
}
