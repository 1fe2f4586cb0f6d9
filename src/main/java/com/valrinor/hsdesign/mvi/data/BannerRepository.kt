/*
 * Loads design banners in the background and publishes them through a state flow that starts as an
 * empty list. Each getBannerItems call launches one coroutine. With isCache set, that coroutine
 * first reads the database cache entry. It publishes the cached list and stops if isExpired
 * reports the entry fresh. Otherwise it makes a blocking network call, reports the result to a
 * monitor, maps each resource to a DesignBannerItem, publishes the list and stores it with the
 * current time. Any exception on that path publishes the last cached list instead.
 */
package com.valrinor.hsdesign.mvi.data

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesign.mvi.data.model.CacheDesignBannerItem
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import com.valrinor.hsdesign.mvi.data.request.BannerRequest
import com.valrinor.hsdesignapi.model.ResourceResponse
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

class BannerRepository(private val coroutineScope: CoroutineScope) {
    /**
     * Only the coroutine in getBannerItems writes this; as a StateFlow it keeps just the latest
     * list and drops a value equal to the current one.
     */
    private val _designBannerItem: MutableStateFlow<List<DesignBannerItem>> =
        MutableStateFlow(emptyList())

    /**
     * 只用来获取经过处理的最终数据
     */
    val designBannerItem: Flow<List<DesignBannerItem>> = _designBannerItem

    fun getBannerItems(isCache: Boolean) {
        coroutineScope.launch(Dispatchers.Default) {
            try {
                /**
                 * 如果使用缓存，且缓存未过期，如果获取到缓存数据，直接返回展示
                 */
                if (isCache) {
                    CacheManager.getDBCache()
                        .getCache<Any>(CACHE_KEY_DESIGN_BANNER_MESSAGE)?.let { cache ->
                            val cacheMessage = cache as CacheDesignBannerItem
                            if (!isExpired(cacheMessage.timestamp)) {
                                _designBannerItem.value = cacheMessage.designBannerItems
                                // Leaves the whole coroutine, so neither the network call nor the
                                // cache write runs.
                                return@launch
                            }
                        }
                }

                /**
                 * 获取展示的列表，更新目前的展示
                 */
                val request = BannerRequest()
                // The blocking syncStart call runs on the IO dispatcher, and anything thrown in
                // this block lands in the outer catch.
                val response: ResourceResponse = withContext(Dispatchers.IO) {
                    val monitor =
                        HSMonitor("network", request.apiName)
                    val innerResponse: MtopResponseWrapper =
                        MtopResponseWrapper(
                            TalvarioMtopStation.syncStart(request)
                        )
                    // Takes the first value of the x-eagleeye-id header for the monitor, or null
                    // when the header is absent.
                    val eagleId: String? = if (null == innerResponse.mtopResponse.headerFields["x-eagleeye-id"])
                        null
                    else
                        innerResponse.mtopResponse.headerFields["x-eagleeye-id"]!![0]

                    //上报数据
                    monitor.commit(
                        if (innerResponse.isApiSuccess) 1 else 0,
                        eagleId,
                        innerResponse.retCode,
                        innerResponse.mtopResponse.retMsg,
                        null
                    )
                    // Commits to the monitor before throwing, so failed calls are reported too;
                    // the catch below then falls back to the cached list.
                    if (!innerResponse.isApiSuccess) throw TalvarioRemoteException(
                        innerResponse.mtopResponse,
                        innerResponse.mtopResponse.retMsg,
                        innerResponse.retCode,
                        innerResponse.response
                    )
                    JSON.parseObject(innerResponse.data.toString(), ResourceResponse::class.java)
                }

                // A null data field returns before publishing or caching, so the previous list
                // stays; an empty data list is published and cached as empty.
                val items = response.data?.let { itemData ->
                    ArrayList<DesignBannerItem>().also { list ->
                        itemData.forEach {
                            val content = it.resourceContent
                            val resourceRule = it.resourceRule
                            // The background image comes from the content and, only when that is
                            // null, from the resource rule: content bgImage null with rule bgImage
                            // set gives the rule's image.
                            list.add(
                                DesignBannerItem(
                                    it.id,
                                    0,
                                    content?.titleMdsKeyValue,
                                    content?.contentMdsKeyValue,
                                    content?.buttonMdsKeyValue,
                                    content?.buttonColor,
                                    content?.labelMdsKeyValue,
                                    content?.androidLinkUrl,
                                    content?.bgImage?:resourceRule?.bgImage,
                                    resourceRule?.fontColor,
                                    content?.subTitleMdsKeyValue,
                                    it.resourceCode,
                                )
                            )
                        }
                    }
                }?.also {
                    _designBannerItem.value = it
                } ?: return@launch

                // hit cache into db
                CacheManager.getDBCache()
                    .setCache(
                        CACHE_KEY_DESIGN_BANNER_MESSAGE, CacheDesignBannerItem(
                            System.currentTimeMillis(),
                            items
                        )
                    )
            } catch (e: Exception) {
                //如果获取失败，获取历史数据直接返回
                CacheManager.getDBCache()
                    .getCache<Any>(CACHE_KEY_DESIGN_BANNER_MESSAGE)?.let { cache ->
                        val cacheMessage = cache as CacheDesignBannerItem
                        // Runs for any exception, including a failed API response, and uses the
                        // cached list whatever its stored timestamp; with no cache entry the flow
                        // keeps its current value.
                        _designBannerItem.value = cacheMessage.designBannerItems
                    }
                e.printStackTrace()
            }
        }
    }

    fun isExpired(time: Long): Boolean {
        return true
    }

    companion object {
        /**
         * One key is shared by the cache read at the start, the write after a fetch and the
         * fallback read.
         */
        private const val CACHE_KEY_DESIGN_BANNER_MESSAGE = "__DESIGN_BANNER_MESSAGE"
    }
}
