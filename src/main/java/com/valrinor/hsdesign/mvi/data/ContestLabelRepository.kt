/*
 * Loads a design contest's label types and publishes them through a state flow. fetchLabelTypeList
 * launches on the given scope. When asked, it first publishes the DB-cached list. It then makes a
 * blocking network call on the IO dispatcher, records the outcome in a monitor, and throws if the
 * API fails. A parsed result is written back to the cache, and its non-null items replace the
 * published list.
 */
package com.valrinor.hsdesign.mvi.data

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesign.mvi.data.request.ContestLabelListRequest
import com.valrinor.hsdesignapi.model.LabelListBean
import com.valrinor.hsdesignapi.model.LabelTypeBean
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

// 单个设计大赛，所有投稿 label repository
class ContestLabelRepository(
    private val coroutineScope: CoroutineScope,
) {
    companion object {
        /**
         * Key under which the raw result list is stored in the DB cache and read back on the next
         * cached fetch.
         */
        const val CACHE_KEY_CONTEST_LABEL_LIST =  "__CONTEST_LABEL_LIST"
    }
    /**
     * Starts empty, so collectors get an empty list until a fetch sets a value.
     */
    private val _labelTypeList = MutableStateFlow<List<LabelTypeBean>>(emptyList())
    val labelTypeList: Flow<List<LabelTypeBean>> = _labelTypeList

    fun fetchLabelTypeList(useCache: Boolean) {
        coroutineScope.launch(Dispatchers.Default) {
            if(useCache) {
                try {
                    // Any error here, including a cached value of the wrong type, is dropped, and
                    // the network call still follows.
                    _labelTypeList.value = CacheManager.getDBCache().getCache(CACHE_KEY_CONTEST_LABEL_LIST)
                } catch (error: Exception) {
                    // a missing or unreadable cache entry is ignored
                }
            }
            try {
                val requestData = ContestLabelListRequest()
                val labelList = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", requestData.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(requestData))
                    // Trace id for the monitor. It is null when the header is absent, but an empty
                    // header list throws and ends in the catch below.
                    val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    // Committed before the success check, so failed calls are recorded too, with 1
                    // for success and 0 for failure.
                    monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        eagleEyeId,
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
                    JSON.parseObject(wrapper.data.toString(), LabelListBean::class.java)
                }
                // A null parse result or null result list throws here and ends in the catch below,
                // which clears the list unless useCache is set, and does not touch the cache.
                labelList!!.result!!.also {
                    // The cache keeps the list as returned, nulls included; only the published
                    // copy is filtered.
                    CacheManager.getDBCache().setCache(CACHE_KEY_CONTEST_LABEL_LIST, it)
                    _labelTypeList.value = it.filterNotNull()
                }
            } catch (error: Exception) {
                // Without useCache, any failure replaces the list with an empty one.
                if (!useCache) _labelTypeList.value = emptyList()
                error.printStackTrace()
            }
        }
    }
}
