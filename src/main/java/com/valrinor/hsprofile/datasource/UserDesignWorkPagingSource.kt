/*
 * Loads one page at a time of a user's design works for the given source list, calling the network
 * on the IO dispatcher and recording each call with a monitor. Page keys start at 1 and move
 * forward only. Cache settings come from IMediatorCacheProvider: the key is derived from the user
 * and source, and caching is switched on only for the signed-in user's own profile.
 */
package com.valrinor.hsprofile.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesigncore.bean.DesignListBean
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.request.UserDesignWorkRequest
import com.talvario.android.common.value
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UserDesignWorkPagingSource
 *
 * @description 个人主页 album + workflow 列表分页接口
 *
 */
class UserDesignWorkPagingSource(
    private val userId: String,
    private val source: List<Int>?,
    private var onPageCallBack: ((page: Int, source: List<Int>) -> Unit)?
) :
    PagingSource<Int, DesignBean>(), IMediatorCacheProvider<Int> {

    companion object {
        private const val KEY_USER_DESIGN_CACHE = "__UserDesignCache__"
    }

    /**
     * Real page numbers start at 1 and grow by one per page, so in practice they stay below this
     * value.
     */
    override val invalidKey: Int
        get() = Int.MAX_VALUE

    /**
     * For userId "42" with source [2], the key is "__UserDesignCache__42[2]". A null source gives
     * "__UserDesignCache__42null", even though requests then use [2].
     */
    override val cacheKey: String
        get() = KEY_USER_DESIGN_CACHE + userId + source

    override val cacheEnable: Boolean
        get() = UserProfileManager.getInstance().isMySelf(userId)

    /**
     * The refresh key comes from the interface's refreshKey rather than from the paging state.
     */
    override fun getRefreshKey(state: PagingState<Int, DesignBean>): Int? =
        super<IMediatorCacheProvider>.refreshKey


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignBean> {
        // The first load has no key, so it starts at page 1.
        val pageNum = params.key ?: 1
        // The callback and the request both receive this resolved list, never null.
        val realSource = source ?: listOf(2)
        // This runs before the request, on every load, even when the request later fails.
        onPageCallBack?.invoke(pageNum, realSource)
        try {

            val request = UserDesignWorkRequest(
                userId,
                pageNo = pageNum,
                source = realSource
            )
            // syncStart is a blocking call, so it runs on the IO dispatcher.
            val data = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val responseWrapper = MtopResponseWrapper(
                    TalvarioMtopStation.syncStart(
                        request
                    )
                )
                // Records a 1 or 0 success flag, the first x-eagleeye-id header value, the return
                // code and the message, whether or not the call succeeded.
                monitor.commit(
                    if (responseWrapper.isApiSuccess) 1 else 0,
                    (responseWrapper.mtopResponse.headerFields["x-eagleeye-id"] as List<String>?)?.get(
                        0
                    ),
                    responseWrapper.retCode,
                    responseWrapper.mtopResponse.retMsg,
                    null
                )

                // The thrown exception is caught below and turned into LoadResult.Error.
                if (!responseWrapper.isApiSuccess) {
                    throw TalvarioRemoteException(
                        responseWrapper.mtopResponse,
                        responseWrapper.mtopResponse.retMsg,
                        responseWrapper.retCode,
                        responseWrapper.response
                    )
                }
                JSON.parseObject(responseWrapper.data.toString(), DesignListBean::class.java)
            }

            // With page 3, a true has-more flag and a non-empty list, nextKey is 4. An empty list
            // ends paging even when the flag is true.
            return LoadResult.Page(
                data = data.designs ?: emptyList(),
                prevKey = null,
                nextKey = if (data.paging?.isHasMore.value() && !data.designs.isNullOrEmpty()) pageNum + 1 else null
            )
        } catch (e: Exception) {
            // Any failure becomes an error result that the paging library reports, instead of
            // propagating out of load.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }


}
