/*
 * Loads recommended users page by page for the paging library, with caching delegated to
 * HSMediatorCacheProvider under a fixed key. Each load builds a request for its page, sends it
 * synchronously on IO, and records a network monitor entry. It then either throws on API failure
 * or parses the data into RecommendUserListBean.
 */
package com.valrinor.hsprofile.datasource

import com.alibaba.fastjson.JSON
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.hsprofile.model.RecommendUserListBean
import com.valrinor.hsprofile.request.RecommendUserListRequest
import com.talvario.android.common.value
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * <b>推荐用户列表分页数据源</b><br/>
 */
internal class RecommendUserListPagingSource : PagingSource<Int, RecommendUserItemBean>(), IMediatorCacheProvider<Int> by HSMediatorCacheProvider("__RECOMMEND_USER_LIST") {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecommendUserItemBean> {
        return try {
            // A missing key, on first load or on refresh because getRefreshKey returns null,
            // starts at page 1.
            val pageNum = params.key ?: 1
            val request = RecommendUserListRequest(pageNum)
            val response = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // The commit runs before the success check, so failed calls are recorded too. It
                // passes 1 or 0 for success and the first value of the x-eagleeye-id response
                // header when present.
                monitor.commit(if (response.isApiSuccess) 1 else 0, (response.mtopResponse.headerFields["x-eagleeye-id"] as List<String?>?)?.get(0), response.retCode, response.mtopResponse.retMsg, null)
                // Failures are thrown here so the outer catch turns them into LoadResult.Error.
                if (!response.isApiSuccess) {
                    throw TalvarioRemoteException(response.mtopResponse, response.mtopResponse.retMsg, response.retCode, response.response)
                }
                JSON.parseObject(response.data.toString(), RecommendUserListBean::class.java)
            }!!
            val items = response.users
            val paging = response.paging
            // The next key is pageNum + 1 only when paging reports more pages; otherwise it is
            // null and appending stops.
            val nextPageNumber = if (paging?.isHasMore().value()) pageNum + 1 else null
            // Null users yields an empty page, and prevKey is always null, so no backward loading
            // occurs.
            LoadResult.Page(data = items ?: emptyList(), prevKey = null, nextKey = nextPageNumber)
        } catch (exception: Exception) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RecommendUserItemBean>): Int? = null

    companion object
}
