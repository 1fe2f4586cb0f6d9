/*
 * Loads contest lists page by page for the paging library, filtered by year, status, label and
 * type, and can name a shared cache key for the unfiltered list. Each load sends one blocking
 * request on the IO dispatcher, reports its outcome to a monitor, then parses the payload into a
 * ContestListResponse. Beans become models through toModel with the given mode. Any failure,
 * including a rejected API call, ends as a LoadResult.Error.
 */
package com.valrinor.hsdesign.mvi.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hscontestapi.utils.toModel
import com.valrinor.hsdesign.mvi.data.request.ContestListRequest
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContestListPagingSource(
    private val year: String?,
    private val status: String?,
    private val label: String?,
    private val type: String?,
    private val mode: Int
) : PagingSource<Int, ContestInfoModel>(), IMediatorCacheProvider<Int> {

    /**
     * Pages are counted up from 1, so this key is far beyond any page a normal list would request.
     */
    override val invalidKey: Int = Int.MAX_VALUE

    /**
     * A fixed key is returned only when all four filters are null or empty and mode is 0; setting
     * any filter, or a mode of 1, gives null.
     */
    override val cacheKey: String? get() {
        return if (year.isNullOrEmpty().and(status.isNullOrEmpty())
                .and(label.isNullOrEmpty()).and(type.isNullOrEmpty()) && mode == 0
        ) {
            "___CONTEST_LIST"
        } else {
            null
        }
    }

    /**
     * The state is ignored, so the result is whatever refreshKey currently holds.
     */
    override fun getRefreshKey(state: PagingState<Int, ContestInfoModel>): Int? {
        return refreshKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContestInfoModel> {
        try {
            // The first load has no key and asks for page 1.
            val page = params.key ?: 1

            val req = ContestListRequest(
                year = year,
                status = status,
                labelId = label,
                pageNo = page,
                contestType = type
            )

            // The request is synchronous, so it runs on the IO dispatcher to keep the caller's
            // thread free.
            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", req.apiName)
                val wrapper =
                    MtopResponseWrapper(TalvarioMtopStation.syncStart(req))
                // The monitor records success as 1 or 0, the first trace header value, the return
                // code and the message, before success is checked.
                monitor.commit(
                    if (wrapper.isApiSuccess) 1 else 0,
                    (wrapper.mtopResponse.headerFields["x-eagleeye-id"] as List<String?>?)?.get(0),
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                if (wrapper.isApiSuccess) {
                    JSON.parseObject(
                        wrapper.data.toString(),
                        ContestListResponse::class.java
                    )
                } else {
                    // This throw is caught below and becomes a LoadResult.Error, not a crash.
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
            }

            // A null data list gives an empty page, and each bean is converted with the same mode.
            return LoadResult.Page(
                data = result.data?.map { it.toModel(mode) }.orEmpty(),
                prevKey = null, // Only paging forward.
                nextKey = if (result.pagingData?.isHasMore == true) {
                    // The next key comes from the page number the server reports, so a reply of
                    // page 3 with more items gives key 4.
                    result.pagingData.pageNo + 1
                } else null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return PagingSource.LoadResult.Error(e)
        }
    }
}
