/*
 * Loads pages of search content for Paging. Each load asks the injected buildRequest for the
 * request for a 1-based page index, runs it synchronously on the IO dispatcher, reports the
 * outcome to HSMonitor and parses the payload into SearchMainResponse. Paging only moves forward,
 * since prevKey is always null. Any exception is returned as LoadResult.Error, so the pager shows
 * an error instead of crashing.
 */
package com.valrinor.search.viewmodels

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.search.model.ContentModel
import com.valrinor.search.model.SearchMainResponse
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 搜索内容的 PagingSource
 */
class ContentPagingSource(
    val buildRequest: (pageIndex: Int) -> BaseTalvarioRequest?
) : PagingSource<Int, ContentModel>(), IMediatorCacheProvider<Int> {
    override val cacheKey: String?
        get() = null

    override val invalidKey: Int
        get() = Int.MAX_VALUE


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentModel> {
        // A null key means the initial load, which starts at page 1.
        val nextPage = params.key ?: 1

       try {
            // A null request ends paging with an empty page and no further keys.
            val request = buildRequest(nextPage) ?: return LoadResult.Page(emptyList(), null, null)
            val repsonse = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val result = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // The trace id is the first value of that header, or null when the header is
                // absent.
                val tarceId = result.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (result.isApiSuccess) 1 else 0,
                    tarceId, result.getRetCode(), result.mtopResponse.retMsg,
                    null
                );

                // The monitor is committed before this check, so failed calls are recorded too;
                // the exception thrown here is caught below and returned as an error result.
                if (!result.isApiSuccess) {
                    throw TalvarioRemoteException(
                        result.mtopResponse,
                        result.mtopResponse.retMsg,
                        result.getRetCode(),
                        result.response
                    )
                }

                JSON.parseObject(result.data.toString(), SearchMainResponse::class.java)

            }!!

            val hasMore = repsonse.paging?.isHasMore == true
            // For example, loading page 3 with hasMore true gives nextKey 4; a missing paging
            // block counts as no more pages.
            val nextKey = if (hasMore) nextPage + 1 else null
            return LoadResult.Page(
                repsonse.data ?: emptyList(),
                null, nextKey
            )
        }catch (error:Exception){
            error.printStackTrace()
            return LoadResult.Error<Int, ContentModel>(error)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContentModel>): Int? {
        // Returns the provider's refreshKey rather than deriving a key from the state's anchor
        // position.
        return this.refreshKey
    }
}
