/*
 * Loads a user's draft designs page by page for the Paging library. Each page is fetched
 * synchronously on the IO dispatcher, and the outcome of every call is reported to a monitor. It
 * implements the mediator cache provider contract itself, with caching turned off and a cache key
 * for each user. Pages start at 1, and loading stops when the server reports no more pages or
 * sends an empty one.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.bean.DesignListBean
import com.valrinor.hsprofile.request.UserDesignWorkRequest
import com.talvario.android.common.value
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftListWorkPagingSource constructor(private val userId: String) :
        PagingSource<Int, DesignBean>(), IMediatorCacheProvider<Int> {

    override val invalidKey: Int
        get() = Int.MAX_VALUE
    override var cacheEnable: Boolean = false
    /**
     * Including userId gives each user's drafts a separate cache entry.
     */
    override val cacheKey: String = "__DraftListCache__$userId"
    override fun getRefreshKey(state: PagingState<Int, DesignBean>): Int? {
        // The refresh position comes from refreshKey, which is supplied through the cache provider
        // interface.
        return this.refreshKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignBean> {
        // Start refresh at 1 if undefined.
        val nextPageNumber = params.key ?: 1

        try {
            val request = UserDesignWorkRequest(userId, pageNo = nextPageNumber, isDraft = true)

            val designListBean = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val response = TalvarioMtopStation.syncStart(request)
                val wrapper = MtopResponseWrapper(response)
                // The result is committed before the success check, so failed calls are recorded
                // too: 1 or 0 for success, the first trace header value, the ret code and the
                // message.
                monitor.commit(
                        if (wrapper.isApiSuccess) 1 else 0,
                        wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0),
                        wrapper.retCode,
                        wrapper.mtopResponse.retMsg,
                        null
                )
                // The thrown exception is caught below and becomes LoadResult.Error.
                if (!wrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                            wrapper.mtopResponse, wrapper.mtopResponse.retMsg, wrapper.retCode, wrapper.response
                    )
                }
                JSON.parseObject(wrapper.data.toString(), DesignListBean::class.java)
            }
            // Both checks are needed. For example, if page 2 reports hasMore but returns no
            // designs, the next key is null, which prevents an endless run of empty loads.
            val nextKey = if (designListBean.paging?.isHasMore.value() && !designListBean.designs.isNullOrEmpty()) {
                nextPageNumber + 1
            } else {
                null
            }

            // prevKey is null because pages are only appended forward.
            return LoadResult.Page(
                    designListBean.designs ?: listOf(), null, nextKey
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    companion object
}
