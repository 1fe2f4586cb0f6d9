/*
 * Loads claim history page by page for the Paging library, with a caller-supplied request for each
 * page number and a response parser. The repository hands PagingDataRepository a factory that
 * builds a new ClaimHistoryListPagingSource each time. Every source built this way shares the
 * repository's totalSize flow, so observers see the latest total reported by the server. Pages are
 * numbered from 1, and the response's has-more flag decides whether a next page exists.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.valrinor.hsprofile.model.ClaimHistoryBean
import com.valrinor.hsprofile.model.ClaimHistoryListBean
import com.talvario.android.common.value
import com.talvario.android.network.sendRaw
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.android.paging.PagingDataRepository
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.interf.IMtopResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * By default, responseConverter parses the string form of the response data into
 * ClaimHistoryListBean with fastjson.
 */
class ClaimHistoryListPagingDataRepository(
        private val workScope: CoroutineScope,
        private val cacheKey: String?,
        private val requestFactory: (Int) -> BaseTalvarioRequest,
        private val responseConverter: (IMtopResponse) -> ClaimHistoryListBean = {
            JSON.parseObject(
                    it.data.toString(),
                    ClaimHistoryListBean::class.java
            )
        }) {

    // Stays 0 until a loaded page carries paging info, then holds the last total received.
    val totalSize = MutableStateFlow(0)

    private val pagingDataRepository = PagingDataRepository(workScope) {
        ClaimHistoryListPagingSource(cacheKey, totalSize, requestFactory, responseConverter)
    }

    fun getPagingFlow(pagingConfig: PagingConfig) =
            pagingDataRepository.getPagingFlow(pagingConfig).flowOn(Dispatchers.Default)

    class ClaimHistoryListPagingSource(
            cacheKey: String?,
            private val totalSizeFlow: MutableStateFlow<Int>,
            private val requestFactory: (Int) -> BaseTalvarioRequest,
            private val responseConverter: (IMtopResponse) -> ClaimHistoryListBean,
    ) : PagingSource<Int, ClaimHistoryBean>(), IMediatorCacheProvider<Int> by
    HSMediatorCacheProvider(cacheKey) {

        // A null refresh key makes a refresh start again from page 1 rather than near the position
        // last viewed.
        override fun getRefreshKey(state: PagingState<Int, ClaimHistoryBean>): Int? {
            return null
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ClaimHistoryBean> {
            try {
                val nextPageNumber = params.key ?: 1

                // Request and conversion both run on the IO dispatcher
                val claimHistoryListBean = withContext(Dispatchers.IO) {
                    val request = requestFactory.invoke(nextPageNumber)
                    responseConverter.invoke(request.sendRaw())
                }

                val hasMore = claimHistoryListBean.paging?.isHasMore.value()

                // For example, page 3 with hasMore true gives nextKey 4, and a null key stops
                // further appends.
                val nextKey = if (hasMore) nextPageNumber + 1 else null

                claimHistoryListBean.paging?.let {
                    totalSizeFlow.emit(it.total)
                }

                // prevKey is null because loading only moves forward, and null data becomes an
                // empty page.
                return LoadResult.Page(claimHistoryListBean.data ?: listOf(), null, nextKey)
            } catch (e: Exception) {
                e.printStackTrace()
                // Network and parse failures become an Error result, so the paging flow reports
                // the error instead of throwing.
                return LoadResult.Error(e)
            }
        }

    }
}
