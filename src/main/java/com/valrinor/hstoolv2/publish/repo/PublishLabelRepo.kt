/*
 * Loads the selectable label list for publishing and exposes it through a state flow.
 * requestLabels first emits a cached list, taken from the shared memory field or else from the
 * disk cache, and then replaces it with the network result when that call succeeds. A successful
 * network call also writes the list to the disk cache under the same key the disk read uses, so a
 * later run can show labels before the network answers.
 */
package com.valrinor.hstoolv2.publish.repo

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.LabelResult
import com.valrinor.hstoolv2.publish.request.SelectableTagListRequest
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class PublishLabelRepo {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. In this class it is assigned only
         * by getTagFromDBCache, which overwrites it with whatever the disk holds, including null.
         */
        var memoryCache: List<LabelResponseBean>? = null

        /**
         * Sent as the bizType list of the tag list request in getLabelFromNet.
         */
        val BIZ_TYPES = listOf("designRoomType", "designStyler")

        /**
         * Shared instance. Other instances can still be created; they share memoryCache but each
         * has its own flow.
         */
        val INSTANCE = PublishLabelRepo()
    }

    /**
     * Starts as an empty list, so collectors see an empty list until requestLabels emits.
     */
    private val _flow: MutableStateFlow<List<LabelResponseBean>> = MutableStateFlow(listOf())

    val flow: MutableStateFlow<List<LabelResponseBean>>
        get() = _flow

    /**
     * 依次尝试从内存 >> 磁盘 >> 网络获取数据
     */
    suspend fun requestLabels() {
        // An empty memory list counts as a miss and falls through to the disk read.
        if (!memoryCache.isNullOrEmpty()) {
            _flow.value = memoryCache!!
        } else {
            getTagFromDBCache()?.let {
                _flow.value = it
            }
        }

        // The network result replaces whatever the caches emitted; on failure this is null and
        // the flow keeps what it has.
        getLabelFromNet()?.let {
            _flow.value = it
        }
    }

    suspend fun getLabelFromNet(): List<LabelResponseBean>? {
        // Any failure, including a non-success API result or a parse error, is swallowed here and
        // turned into null.
        return runCatching {
            val request = SelectableTagListRequest(BIZ_TYPES)
            // The blocking syncStart call, the monitoring and the JSON parse all run on the IO
            // dispatcher. The caller resumes with the parsed LabelResult.
            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // trace id of the call, reported together with the outcome
                val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                // Reports 1 for an API success and 0 otherwise, together with the return code and
                // message.
                monitor.commit(if (wrapper.isApiSuccess) 1 else 0, eagleEyeId, wrapper.retCode,
                    wrapper.mtopResponse.retMsg, null)
                // Throwing here sends a non-success response into runCatching, so the method
                // returns null instead of a partial result.
                if (!wrapper.isApiSuccess) {
                    throw TalvarioRemoteException(wrapper.mtopResponse, wrapper.mtopResponse.retMsg,
                        wrapper.retCode, wrapper.response)
                }
                JSON.parseObject(wrapper.data.toString(), LabelResult::class.java)
            }
            // Only the disk cache is written here. The memory field is not updated.
            result?.let {
                setLabelCache(it.result)
            }
            result?.result
        }.getOrNull()
    }

    fun getTagFromDBCache(): List<LabelResponseBean>? {
        // Uses the same key as setLabelCache. The stored value is cast to the label list type
        // without a check.
        val local = CacheManager.getDBCache().getCache("__CACHE_KEY_PUBLISH_LABEL") as List<LabelResponseBean>?
        memoryCache = local
        if (memoryCache == null) useLocal()
        return memoryCache
    }

    fun setLabelCache(labels: List<LabelResponseBean>) {
        CacheManager.getDBCache().setCache("__CACHE_KEY_PUBLISH_LABEL", labels)
    }

    private fun useLocal() {

    }
}
