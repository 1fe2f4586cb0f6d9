/*
 * Loads empty-room lists page by page for the paging library, optionally narrowed by label ids.
 * Each load builds one request, runs it on the IO dispatcher and reports the outcome to a monitor.
 * A successful reply is parsed into a RoomListBean, and its items form the page. A failed reply
 * throws, and the catch block turns every exception into a LoadResult.Error. The next key follows
 * the server's paging data.
 */
package com.valrinor.hsdesign.mvi.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.bean.RoomListBean
import com.valrinor.hsdesign.model.request.EmptyRoomListRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmptyRoomPagingSource(val labelIds: List<String>?) : PagingSource<Int, RoomBean>() {

    companion object {}

    /**
     * With no refresh key, a refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RoomBean>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RoomBean> {
        try {
            val page = params.key ?: 1

            // A null labelIds list is sent as an empty list, together with a fixed list of two
            // values.
            val req = EmptyRoomListRequest(page, listOf(1, 2), labelIds.orEmpty())

            val result = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", req.apiName)
                val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(req))
                // The outcome is recorded before success is checked, so failed calls are reported
                // too.
                monitor.commit(
                    if (wrapper.isApiSuccess) 1 else 0,
                    (wrapper.mtopResponse.headerFields["x-eagleeye-id"] as List<String?>?)?.get(0),
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                if (wrapper.isApiSuccess) {
                    JSON.parseObject(
                        wrapper.data.toString(), RoomListBean::class.java
                    )
                } else {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
            }

            // A null item list gives an empty page, and prevKey stays null because paging only
            // moves forward.
            return LoadResult.Page(
                data = result.data.orEmpty(),
                prevKey = null, // Only paging forward.
                nextKey = if (result.pagingData?.hasMore == true) {
                    // For example, a reply of page 2 with hasMore true gives a next key of 3, and
                    // any other reply ends the list.
                    result.pagingData.pageNo + 1
                } else null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return PagingSource.LoadResult.Error(e)
        }
    }
}
