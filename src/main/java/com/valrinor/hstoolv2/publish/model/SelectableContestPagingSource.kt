/*
 * Loads pages of selectable contests for the paging library. Each load sends a request for the
 * page number and the tool versions on the IO dispatcher, records the outcome with a monitor, then
 * parses the data into a list response and maps each entry to a model. The next key comes from the
 * response's paging data, and the previous key is always null, so paging only moves forward. Cache
 * settings and the refresh key come from a cache provider built with a fixed key. Failures are
 * returned as LoadResult.Error, not thrown.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hscontestapi.utils.toModel
import com.valrinor.hstoolv2.publish.request.SelectableContestListRequest
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectableContestPagingSource(
    val toolVersion: List<String>
) : PagingSource<Int, ContestInfoModel>(), IMediatorCacheProvider<Int> {
    /**
     * Every cache property below forwards to this provider, including the refresh key used by
     * getRefreshKey.
     */
    private val cacheProvider: IMediatorCacheProvider<Int> =
        HSMediatorCacheProvider("___SELECTABLE_CONTEST_LIST")

    /**
     * Ignores the paging state; when the provider's key is null, load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ContestInfoModel>): Int? {
        return refreshKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContestInfoModel> {
        try {
            // Pages are 1-based, and a null key on the first load means page 1.
            val pageIndex = params.key ?: 1
            val apiRequest = SelectableContestListRequest(
                pageIndex,
                toolVersion
            )
            // The blocking sync call runs on the IO dispatcher so it does not hold the caller's
            // thread.
            val listResponse = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", apiRequest.apiName)
                val mtopResponseWrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(apiRequest))
                val headers = mtopResponseWrapper.mtopResponse.headerFields
                val eagleEyeId = headers["x-eagleeye-id"]?.get(0)
                // Committed before the success check, so both outcomes are recorded: 1 for
                // success, 0 otherwise.
                monitor.commit(
                    if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                    eagleEyeId,
                    mtopResponseWrapper.retCode,
                    mtopResponseWrapper.mtopResponse.retMsg,
                    null
                )
                // Throwing here lands in the catch below, which turns API failures into
                // LoadResult.Error.
                if (!mtopResponseWrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        mtopResponseWrapper.mtopResponse,
                        mtopResponseWrapper.mtopResponse.retMsg,
                        mtopResponseWrapper.retCode,
                        mtopResponseWrapper.response
                    )
                } else {
                    JSON.parseObject(mtopResponseWrapper.data.toString(), ContestListResponse::class.java)
                }
            }
            // Example: pageNo 3 with hasMore gives next key 4; missing paging data or hasMore
            // false gives null, which stops appending.
            val nextPageIndex = listResponse.pagingData?.let {
                if (it.isHasMore) {
                    it.pageNo + 1
                } else null
            }
            // Null data yields an empty page rather than an error.
            return LoadResult.Page(
                data = listResponse.data?.map { it.toModel() } ?: emptyList(),
                prevKey = null,
                nextKey = nextPageIndex
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    override val cacheEnable: Boolean get() = cacheProvider.cacheEnable

    override val cacheKey: String? get() = cacheProvider.cacheKey

    override val invalidKey: Int get() = cacheProvider.invalidKey

    override val refreshKey: Int? get() = cacheProvider.refreshKey
}
