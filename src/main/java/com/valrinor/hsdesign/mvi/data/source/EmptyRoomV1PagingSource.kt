/*
 * Loads pages of RoomBean items for one room type for the Paging library, sending each page
 * request on the IO dispatcher. Each request is reported to HSMonitor, a failed API result is
 * thrown, and every exception becomes LoadResult.Error. Paging only moves forward, with the next
 * key taken from the server's paging data.
 */
package com.valrinor.hsdesign.mvi.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.bean.RoomListBean
import com.valrinor.hsdesign.mvi.data.request.EmptyRoomListV1Request
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmptyRoomV1PagingSource(private val type: String)
    : PagingSource<Int, RoomBean>(),
    IMediatorCacheProvider<Int> by HSMediatorCacheProvider("__empty_room_v1_list_$type") {
    companion object {}

    /**
     * Ignores state and returns refreshKey from the delegated cache provider.
     */
    override fun getRefreshKey(state: PagingState<Int, RoomBean>): Int? {
        return refreshKey
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RoomBean> {
        return try {
            // A null key marks the first load, so requests start at page 1.
            val pageNo: Int = params.key ?: 1
            val request = EmptyRoomListV1Request(type, pageNo)
            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val wrapper = MtopResponseWrapper(
                    TalvarioMtopStation.syncStart(
                        request
                    )
                )
                // Reports 1 for success or 0 for failure, plus the first x-eagleeye-id header
                // value when present.
                monitor.commit(
                    if (wrapper.isApiSuccess)
                        1 else 0,
                    wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(
                        0
                    ),
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                if (wrapper.isApiSuccess) {
                    JSON.parseObject(
                        wrapper.data.toString(),
                        RoomListBean::class.java
                    )
                } else {
                    // Thrown inside withContext so the outer catch turns it into LoadResult.Error.
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
            }
            val paging = result.pagingData
            // Builds on the page number the server returned: pageNo 3 with hasMore true gives key
            // 4, while missing paging data or hasMore false ends the list.
            val nextKey = if (paging?.hasMore == true) {
                paging.pageNo + 1
            } else {
                null
            }
            // prevKey is always null, so nothing loads before the first page; null data gives an
            // empty page.
            PagingSource.LoadResult.Page(
                data = result.data ?: emptyList(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
