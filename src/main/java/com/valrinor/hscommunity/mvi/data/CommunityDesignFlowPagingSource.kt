/*
 * Supplies the community design feed to Android Paging one numbered page at a time. load builds a
 * request from the type, filters and page number. It runs the call synchronously on the IO
 * dispatcher, reports the outcome to HSMonitor and parses the JSON data into a DesignListBean. On
 * page 1, the "following" and "featured" feeds get a special-viewType item inserted. Unfiltered
 * feeds expose a per-type cache key through IMediatorCacheProvider.
 */
package com.valrinor.hscommunity.mvi.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hscommunity.mvi.data.request.CommunityFlowRequest
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.bean.DesignListBean
import com.talvario.android.common.value
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.min

class CommunityDesignFlowPagingSource constructor(
    private val designType: String,
    private val stylerId : String?,
    private val roomTypeId : String?,
    private val caseFrom:String?,
) : PagingSource<Int, DesignBean>(),IMediatorCacheProvider<Int>{

    companion object {}

    /**
     * A key is returned only when all three filters are null or empty; for example, type
     * "featured" gives "communityFlowCachefeatured", and any filter set gives null.
     */
    override val cacheKey: String?
        get() {
        return if (stylerId.isNullOrEmpty() && roomTypeId.isNullOrEmpty() && caseFrom.isNullOrEmpty()){
            "communityFlowCache$designType"
        }else{
            null
        }
    }

    override val invalidKey: Int get() = Int.MAX_VALUE

    /**
     * With a null refresh key, a refresh reloads from key null, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, DesignBean>): Int? {
        return null
    }

    /**
     * "WEB" maps to [2], "APP" maps to [4], and null or any other value maps to both [2, 4].
     */
    private fun getSourceFromCaseFrom(): List<Int> {
        return when(caseFrom){
            "WEB" -> listOf(2)
            "APP" -> listOf(4)
            else -> listOf(2,4)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignBean> {
        // The initial load has no key and starts at page 1.
        val page = params.key ?: 1
        return try {
            val request = CommunityFlowRequest(
                designType,stylerId,roomTypeId,getSourceFromCaseFrom(), page
            )
            val designList: DesignListBean = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val mtopResponseWrapper =
                    MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                //noinspection unchecked
                val eagleList =
                    mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"] as List<String>?
                val eagleEyeId: String? = eagleList?.get(0)
                // The result is committed before the success check, so failed calls are recorded
                // as 0 with their code and message.
                monitor.commit(
                    if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                    eagleEyeId,
                    mtopResponseWrapper.retCode,
                    mtopResponseWrapper.mtopResponse.retMsg,
                    null
                )
                // Throwing inside withContext ends the block, and the outer catch turns the
                // exception into LoadResult.Error.
                if (!mtopResponseWrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        mtopResponseWrapper.mtopResponse,
                        mtopResponseWrapper.mtopResponse.retMsg,
                        mtopResponseWrapper.retCode,
                        mtopResponseWrapper.response
                    )
                }
                JSON.parseObject(mtopResponseWrapper.data.toString(), DesignListBean::class.java)
            }
            val paging = designList.paging
            val designs = designList.designs

            // The viewType 100 item goes at the head of the first "following" page only.
            if (page == 1 && designType == "following" && designs != null){
                designs.add(0,DesignBean(viewType = 100))
            }
            if (page == 1 && designType == "featured" && designs != null){
                // The item is placed at min(4, size): 10 designs put it at index 4, and 2 designs
                // append it at index 2.
                designs.add(min(4,designs.size),DesignBean(viewType = 200))
            }
            // prevKey is always null, so only appends load; the next key is page + 1 while hasMore
            // is true, and a null list yields an empty page.
            LoadResult.Page(
                designs ?: listOf(),
                null,
                if (paging?.isHasMore.value()) page + 1 else null
            )
        } catch (e: Exception) {
            // Every exception, including parse failures, is printed and reported as a load error
            // rather than rethrown.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
