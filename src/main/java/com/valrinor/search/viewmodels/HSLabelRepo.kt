/*
 * Supplies the search filter labels through a StateFlow. requestLabels first emits cached labels,
 * from memoryCache or else the DB cache. It then fetches label groups for the fixed business
 * types, appends two locally built groups, stores the list in the DB cache and emits it. A failed
 * fetch leaves whatever the cache emitted in place. memoryCache and INSTANCE live in the
 * companion, so every instance shares them.
 */
package com.valrinor.search.viewmodels

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesignapi.model.LabelItemBean
import com.valrinor.hsdesignapi.model.LabelListBean
import com.valrinor.hsdesignapi.model.LabelTypeBean
import com.valrinor.search.R
import com.valrinor.search.model.HSLabelListRequest
import com.talvario.android.common.stringRes
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 筛选项管理
 */
class HSLabelRepo {
    companion object {
        /**
         * Set only by the DB cache read; a network fetch never updates it, so it can hold an older
         * list than the flow.
         */
        private var memoryCache: List<LabelTypeBean>? = null

        /**
         * The business types whose label groups are requested from the server.
         */
        private val BIZ_TYPES = listOf(
            "contestYear", "contestStatus", "contestLabel", "contestType", "designStyler", "designRoomType"
        )

        private const val LABEL_MEMORY_CACHE_KEY = "__CACHE_KEY_HS_SEARCH_LABEL"

        val INSTANCE = HSLabelRepo()
    }

    /**
     * Holds an empty list until the first cache or network emit.
     */
    private val _flow = MutableStateFlow<List<LabelTypeBean>>(listOf())
    val flow = _flow


    //加载数据
    suspend fun requestLabels() {
        //1. 从内存缓存中获取
        if (!memoryCache.isNullOrEmpty()) {
            // An empty memory cache counts as missing and falls through to the DB cache read.
            _flow.value = memoryCache!!
        } else {
            getTagFromDBCache()?.let {
                _flow.value = it
            }
        }


        // 2.从网络获取数据
        val response = getLabelFromNet()
        // Emitted after the cached value, so collectors may see two lists in turn, cached and then
        // fresh.
        response?.let {
            _flow.value = it
        }
    }

    private suspend fun getLabelFromNet() : List<LabelTypeBean>? {

        return try {
            val request = HSLabelListRequest(BIZ_TYPES)
            val response = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val result = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                val traceId = result.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (result.isApiSuccess) 1 else 0,
                    traceId, result.getRetCode(), result.mtopResponse.retMsg,
                    null
                )

                if (!result.isApiSuccess) {
                    throw TalvarioRemoteException(
                        result.mtopResponse,
                        result.mtopResponse.retMsg,
                        result.getRetCode(),
                        result.response
                    )
                }

                JSON.parseObject(result.data.toString(), LabelListBean::class.java)
            } ?: return null
            // Null groups are dropped, and a missing result becomes an empty list before the local
            // groups are appended.
            val result = response.result?.filterNotNull() ?: listOf()

            // The appended groups are built on the client, and each item's third argument repeats
            // its group's type.
            val labels = result.toMutableList()
            // designCaseFrom designVideoFlag
            labels.add(
                LabelTypeBean(
                    "designCaseFrom", listOf(
                        LabelItemBean("APP", "APP", "designCaseFrom"),
                        LabelItemBean("WEB", "WEB", "designCaseFrom"),
                    ),""
                )
            )
            // The video filter has a single YES option with a localized title.
            labels.add(
                LabelTypeBean(
                    "designVideoFlag", listOf(
                        LabelItemBean("YES", stringRes(R.string.search_result_filter_have_video), "designVideoFlag"),
                    ),""
                )
            )

            // 存入本地缓存
            setLabelCache(labels)
            // The list is cached before it is returned, so later DB cache reads also include the
            // two local groups.
            labels

        } catch (error: Throwable) {
            // Any failure yields null, so requestLabels keeps the labels already shown.
            null
        }
    }

    /**
     * 设置tag缓存
     */
    private fun setLabelCache(respons: List<LabelTypeBean>) {
        // Writes under the same key that getTagFromDBCache reads.
        CacheManager.getDBCache().setCache(LABEL_MEMORY_CACHE_KEY, respons)
    }

    private fun useLocal() {
    }

    /**
     * 通过DBCache获取筛选标签
     */
    private fun getTagFromDBCache(): List<LabelTypeBean>? {
        // Unchecked cast of whatever the DB cache returns; the read also replaces memoryCache, so
        // a null read clears it.
        memoryCache = CacheManager.getDBCache().getCache(LABEL_MEMORY_CACHE_KEY) as List<LabelTypeBean>?
        if (memoryCache == null) {
            useLocal()
        }
        return memoryCache
    }
}
