/*
 * Turns a caller-supplied page request and response parser into a paging flow of user items, and
 * also exposes the size of the first page. The PagingDataRepository uses the factory lambda to
 * create an inner PagingSource. That source shares the repository's onePageSize state flow and
 * writes to it when page 1 loads. The resulting flow passes through mgmInjectRelationshipEvents
 * with the repository's invalidate flow and runs upstream on Dispatchers.Default.
 */
package com.valrinor.hsprofile.datasource

import com.alibaba.fastjson.JSON
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valrinor.hsprofile.mgmInjectRelationshipEvents
import com.valrinor.hsprofile.model.MgmUserItemBean
import com.valrinor.hsprofile.model.MgmUserListBean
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn

class MgmUserListPagingDataRepository(
    private val workScope: CoroutineScope, //工作协程
    private val cacheKey: String?, //HSMediatorCacheProvider 页面缓存Id
    private val requestFactory: (pageNum: Int) -> BaseTalvarioRequest, //用户列表请求
    private val responseConverter: (IMtopResponse) -> MgmUserListBean = { JSON.parseObject(it.data.toString(), MgmUserListBean::class.java) } //用户列表响应转换
) {

    //首页列表数量，首页加载前为-1
    private val onePageSize = MutableStateFlow<Int>(-1)

    /**
     * 分页请求仓库[PagingDataRepository]
     */
    private val pagingDataRepository = PagingDataRepository(workScope) {
        // The lambda hands every PagingSource it creates the same onePageSize flow, so a reload of
        // page 1 updates the value the UI already observes.
        MgmUserListPagingSource(cacheKey, onePageSize, requestFactory, responseConverter)
    }

    /**
     * 分页流
     */
    fun getPagingFlow(pagingConfig: PagingConfig): Flow<PagingData<MgmUserItemBean>> =
        pagingDataRepository.getPagingFlow(pagingConfig).mgmInjectRelationshipEvents(workScope, pagingDataRepository.invalidateFlow).flowOn(Dispatchers.Default)

    // Read-only view that stays -1 until a page-1 response with non-null paging arrives, then
    // holds that page's item count, or 0.
    fun getOnePageSize() = onePageSize.asStateFlow()

    private class MgmUserListPagingSource(
        cacheKey: String?,
        private val onePageSizeFlow: MutableStateFlow<Int>,
        private val requestFactory: (pageNum: Int) -> BaseTalvarioRequest,
        private val responseConverter: (response: IMtopResponse) -> MgmUserListBean
    ) : PagingSource<Int, MgmUserItemBean>(), IMediatorCacheProvider<Int> by HSMediatorCacheProvider(cacheKey) {
        // Pages are numbered from 1. The request and parsing run on IO, and any exception becomes
        // LoadResult.Error instead of propagating to the collector.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MgmUserItemBean> {
            return try {
                val pageNum: Int = params.key ?: 1
                val response = withContext(Dispatchers.IO) {
                    responseConverter(requestFactory(pageNum).sendRaw())
                }
                val paging = response.paging
                val items = response.data
                // The next key is pageNum + 1 only when paging reports more pages, for example
                // page 3 gives key 4; otherwise it is null and appending stops.
                val nextPageNumber = if (paging?.isHasMore().value()) pageNum + 1 else null
                // The first-page size is published only when the response carries paging info; a
                // null or empty items list both publish 0.
                if (paging != null && pageNum == 1) {
                    if (items != null && items.isNotEmpty()) {
                        onePageSizeFlow.emit(items.size)
                    } else {
                        onePageSizeFlow.emit(0)
                    }
                }
                // A null items list still yields an empty page. prevKey is always null, so the
                // list only grows forward.
                LoadResult.Page(data = items ?: emptyList(), prevKey = null, nextKey = nextPageNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LoadResult.Error(exception)
            }
        }

        // Returning null means params.key is null on refresh, so reloading restarts from page 1.
        override fun getRefreshKey(state: PagingState<Int, MgmUserItemBean>): Int? = null
    }
}
