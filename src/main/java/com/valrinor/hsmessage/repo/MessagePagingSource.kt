/*
 * Loads message cards page by page for the Paging library. Each load sends a MessageListRequest
 * for one numbered page on the IO dispatcher, parses the reply into MessageListResponse and wraps
 * each message as a MESSAGE card. Any failure becomes LoadResult.Error.
 */
package com.valrinor.hsmessage.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.model.MessageCardStyle
import com.valrinor.hsmessage.model.MessageConstants
import com.valrinor.hsmessage.model.MessageListRequest
import com.valrinor.hsmessage.model.MessageListResponse
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages one message category. The first page of the activity list starts with the like entrance.
 */
class MessagePagingSource(private val category: String?) : PagingSource<Int, MessageCardModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageCardModel> {
        // No key means the first load or a refresh, and both start at page 1.
        val pageNum = params.key ?: 1
        return try {
            val request = MessageListRequest().also {
                it.category = category
                it.pageNo = pageNum
                // Fixed, since the first load asks for more than a page and pages are numbered.
                it.pageSize = PAGE_SIZE
            }
            val data = withContext(Dispatchers.IO) {
                val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                // A failed API call is turned into an exception so the catch below reports it as a
                // load error.
                if (!response.isApiSuccess) {
                    throw TalvarioRemoteException(response.mtopResponse, response.mtopResponse.retMsg, response.retCode, response.response)
                }
                JSON.parseObject(response.data.toString(), MessageListResponse::class.java)
            }
            val items = data.data.orEmpty().map { MessageCardModel(MessageCardStyle.MESSAGE, it) }
            // Only page 1 of ACTIVITY gets the entrance card. For example, 20 messages there give
            // 21 cards, and the entrance card takes unReadInfo as its data even when it is null.
            val cards = if (pageNum == 1 && category == MessageConstants.ACTIVITY)
                listOf(MessageCardModel(MessageCardStyle.ENTRANCE_LIKE, data.unReadInfo)) + items else items
            // Pages only append, since there is no previous key. The next key is pageNum + 1 only
            // while the server reports more and this page had messages, so an empty page ends
            // paging.
            LoadResult.Page(cards, null, if (data.paging?.isHasMore == true && items.isNotEmpty()) pageNum + 1 else null)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key sends every refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageCardModel>): Int? = null

    companion object {
        const val PAGE_SIZE = 20
    }
}
