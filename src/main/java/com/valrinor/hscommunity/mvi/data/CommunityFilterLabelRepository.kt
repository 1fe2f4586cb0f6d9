/*
 * Loads the community filter label groups and publishes them through a state flow that starts
 * empty. Each fetch call launches one coroutine on the given scope. That coroutine may first emit
 * the DB-cached list. It then runs a blocking network request on the IO dispatcher, reports the
 * outcome to a monitor and parses the response. Finally it appends a local group, caches the
 * result and emits it. Overlapping calls run independently, so their emissions can arrive in
 * either order.
 */
package com.valrinor.hscommunity.mvi.data

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscommunity.mvi.data.request.CommunityLabelListRequest
import com.valrinor.hsdesignapi.model.LabelItemBean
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

class CommunityFilterLabelRepository(private val coroutineScope: CoroutineScope) {

    /**
     * As a StateFlow, this skips a new value equal to the current one, so collectors are not
     * re-notified for an identical list.
     */
    private val _labelTypeList = MutableStateFlow<List<LabelTypeBean>>(emptyList())
    val labelTypeList: Flow<List<LabelTypeBean>> = _labelTypeList

    /**
     * With useCache, collectors may see two emissions: cached, then fresh.
     */
    fun fetchLabelTypeList(useCache: Boolean) {
        coroutineScope.launch(Dispatchers.Default) {
            if (useCache) {
                try {
                    // A failed cache read is swallowed so the network fetch still runs.
                    _labelTypeList.value = CacheManager.getDBCache()
                            .getCache(CACHE_COMMUNITY_LABEL_KEY)
                } catch (e: Exception) {
                }
            }

            try {
                val request = CommunityLabelListRequest()
                val data = withContext(Dispatchers.IO) {
                    // The monitor is committed before the failure check, so failed calls are
                    // reported too, with 0 instead of 1.
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    // Yields null when the header is absent; the first value is used otherwise.
                    val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    monitor.commit(if (wrapper.isApiSuccess) 1 else 0, eagleEyeId, wrapper.retCode,
                            wrapper.mtopResponse.retMsg, null)
                    if (!wrapper.isApiSuccess) {
                        // This escapes withContext and lands in the outer catch below.
                        throw TalvarioRemoteException(wrapper.mtopResponse, wrapper.mtopResponse.retMsg,
                                wrapper.retCode, wrapper.response)
                    }
                    return@withContext JSON.parseObject(wrapper.data.toString(),
                            LabelListBean::class.java)
                }
                // Null groups are dropped, and a null body or result throws into the catch.
                val newList = data!!.result!!.filterNotNull().toMutableList()
                // Append the local "designCaseFrom" filter group
                newList.add(LabelTypeBean("designCaseFrom",
                        listOf(LabelItemBean("APP", "APP", "designCaseFrom"),
                                LabelItemBean("WEB", "WEB", "designCaseFrom")), ""))
                // The cached list already includes the appended local group, so a later cached
                // emission shows it without re-adding it.
                CacheManager.getDBCache().setCache(CACHE_COMMUNITY_LABEL_KEY, newList)
                _labelTypeList.value = newList
            } catch (e: Exception) {
                // Without useCache, any failure here, including a missing or null result, clears
                // the list; a cached list already emitted stays.
                if (!useCache) _labelTypeList.value = emptyList()
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val CACHE_COMMUNITY_LABEL_KEY = "__COMMUNITY_LABEL_LIST"
    }
}
