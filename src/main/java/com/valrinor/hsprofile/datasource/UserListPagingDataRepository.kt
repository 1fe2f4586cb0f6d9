/*
 * Pages a user list from network requests and exposes it as a PagingData flow, plus a running
 * total count. The repository gives PagingDataRepository a factory that builds a new
 * UserListPagingSource each time, and every source shares the repository's single totalSize flow.
 * Each load builds a request for one page number, sends it on the IO dispatcher, converts the
 * response to a UserListBean, publishes its total and returns a page that only moves forward.
 * Cache settings come from an HSMediatorCacheProvider built from the cache key.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.valrinor.hsprofile.injectRelationshipEvents
import com.valrinor.hsprofile.model.UserItemBean
import com.valrinor.hsprofile.model.UserListBean
import com.talvario.android.common.value
import com.talvario.android.network.sendRaw
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.android.paging.PagingDataRepository
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.interf.IMtopResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn

class UserListPagingDataRepository(
    private val workScope: CoroutineScope,
    private val cacheKey: String?,
    private val requestFactory: (Int) -> BaseTalvarioRequest,
    private val responseConverter: (IMtopResponse) -> UserListBean = { JSON.parseObject(it.data.toString(), UserListBean::class.java) }
) {
    // Starts at 0 and is owned by the repository, so the last total emitted by any source stays
    // visible after a source is replaced.
    private val totalSize = MutableStateFlow(0)
    private val pagingDataRepository = PagingDataRepository<UserItemBean>(workScope, {
        UserListPagingSource(cacheKey, totalSize, requestFactory, responseConverter)
    })

    fun getPagingFlow(pagingConfig: PagingConfig): Flow<PagingData<UserItemBean>> {
        // The paged flow is wrapped with injectRelationshipEvents, which gets the scope and the
        // repository's invalidate flow, and the upstream work then runs on Dispatchers.Default.
        return pagingDataRepository.getPagingFlow(pagingConfig).injectRelationshipEvents(
            workScope,
            pagingDataRepository.invalidateFlow
        ).flowOn(Dispatchers.Default)
    }

    fun getListTotalSize(): StateFlow<Int> {
        return totalSize.asStateFlow()
    }

    class UserListPagingSource(
        cacheKey: String?,
        private val totalSizeFlow: MutableStateFlow<Int>,
        private val requestFactory: (Int) -> BaseTalvarioRequest,
        private val responseConverter: (IMtopResponse) -> UserListBean,
    ) : PagingSource<Int, UserItemBean>(), IMediatorCacheProvider<Int> {
        /**
         * The four cache properties below forward to this delegate.
         */
        private val delegate = HSMediatorCacheProvider(cacheKey)

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserItemBean> {
            // Pages are numbered from 1, so a load with no key, such as the first one, asks for
            // page 1.
            val page: Int = params.key ?: 1
            return try {
                val convertData = withContext(Dispatchers.IO) {
                    val request = requestFactory.invoke(page)
                    val mtopResponse = request.sendRaw()
                    responseConverter.invoke(mtopResponse)
                }

                val userListBean = convertData
                val paging = userListBean?.paging
                val rawDataList = userListBean?.users
                var nextPageNumber: Int? = null
                // nextKey stays null, which ends the list, unless paging reports more; for
                // example, page 3 with more left gives nextKey 4.
                if (paging?.isHasMore.value()) {
                    nextPageNumber = page + 1
                }
                // The total is emitted only when the response has paging info; otherwise the
                // previous total stays.
                paging?.let {
                    totalSizeFlow.emit(it.total)
                }
                // A missing users list gives an empty page rather than an error.
                LoadResult.Page(
                    data = rawDataList ?: emptyList(),
                    prevKey = null, // Only paging forward.
                    nextKey = nextPageNumber
                )
            } catch (e: Exception) {
                // Any failure (such as a network failure) is returned as LoadResult.Error.
                e.printStackTrace()
                LoadResult.Error(e)
            }
        }

        override val cacheEnable: Boolean
            get() = delegate.cacheEnable
        override val cacheKey: String?
            get() = delegate.cacheKey
        override val invalidKey: Int
            get() = delegate.invalidKey

        override val refreshKey: Int?
            get() = delegate.refreshKey

        /**
         * With a null refresh key, a refresh after invalidation loads with no key and so starts
         * again at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, UserItemBean>): Int? {
            return null
        }
    }
}
