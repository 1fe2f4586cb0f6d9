/*
 * Loads numbered pages of T by building a request for each page and sending it through the
 * supplied suspend call; cacheKey is recomputed on every read.
 */
package com.valrinor.hsmodel.viewmodel.repo

import androidx.paging.PagingState

import com.valrinor.hsmodel.api.PagingResponse
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.BaseTalvarioRequest

class PagingSource<T : Any>(
    val buildRequest: (page: Int) -> BaseTalvarioRequest?,
    private val buildCacheKey: () -> String?,
    val requestFromNet: suspend (BaseTalvarioRequest) -> PagingResponse<T>,
) : androidx.paging.PagingSource<Int, T>(), IMediatorCacheProvider<Int> {
    override val cacheKey: String? get() = buildCacheKey.invoke()

    override val invalidKey: Int = Int.MAX_VALUE

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = this.refreshKey

    /**
     * Paging only moves forward: prevKey is always null, and a null request or a response without
     * a next page ends the list; e.g. a first load gets key 1 and, if hasNext is true, next key 2.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val currentPage = params.key ?: 1
        return try {
            val request = buildRequest.invoke(currentPage) ?: return LoadResult.Page(emptyList(), null, null)
            val response = requestFromNet.invoke(request)
            LoadResult.Page(response.getList() ?: listOf(), null, if (response.hasNext()) currentPage + 1 else null)
        }catch (e: Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
