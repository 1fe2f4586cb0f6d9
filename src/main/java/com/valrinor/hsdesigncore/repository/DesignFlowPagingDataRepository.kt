package com.valrinor.hsdesigncore.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hsdesigncore.bean.DesignListBean
import com.valrinor.hsdesigncore.manager.injectLikeEvents
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.paging.HSMediatorCacheProvider
import com.talvario.android.paging.IMediatorCacheProvider
import com.talvario.android.paging.PagingDataRepository
import com.talvario.android.paging.inject
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A class that provides access to a paginated flow of design items from a remote source.
 *
 * @param workScope The coroutine scope to be used for background tasks.
 * @param pagingSourceFactory A factory function that returns a [PagingSource] for fetching data.
 */
class DesignFlowPagingDataRepository(
    private val workScope: CoroutineScope,
    pagingSourceFactory: () -> PagingSource<Int, DesignBean>
) {
    /**
     * Both constructors end here; the secondary one builds a new DesignFlowPagingSource each time
     * the factory is called, because a PagingSource cannot be reused after invalidation.
     */
    private val pagingDataRepository = PagingDataRepository(workScope, pagingSourceFactory)

    /**
     * Constructor for the repository that takes a simpler configuration.
     *
     * @param workScope The coroutine scope.
     * @param cacheKey A key to uniquely identify a cache for this flow.
     * @param requestFactory A function that takes a page number and returns a [BaseTalvarioRequest] to fetch data for that page.
     */
    constructor(workScope: CoroutineScope, cacheKey: String?, requestFactory: (Int) -> BaseTalvarioRequest) : this(
        workScope,
        { DesignFlowPagingSource(cacheKey, requestFactory) }
    )

    /**
     * Creates a [Flow] of [PagingData] for design items, enriched with profile data (like follow status).
     *
     * @param config The [PagingConfig] to configure loading behavior.
     * @return A [Flow] of [PagingData] containing processed [DesignBean] items.
     */
    fun getPagingFlow(config: PagingConfig): Flow<PagingData<DesignBean>> {
        // First, get the raw design data flow and invalidation event flow.
        val designFlow = pagingDataRepository.getPagingFlow(config)
        // The same invalidate flow is handed to both injectors below, so relationship and like
        // overrides can be tied to the current data generation.
        val designInvalidateFlow = pagingDataRepository.invalidateFlow

        // Then, listen for relationship change events (e.g., when a user follows or unfollows someone).
        val relationshipChangeEvent = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
            .relationshipChangeEvent()
            .map { it.relationshipModel }

        // Relationship changes are applied first, then like changes; each rewrites items through
        // copy() and leaves the loaded page objects unchanged.
        return designFlow
            // Inject profile relationship events into the design data flow.
            .inject(
                workScope,
                designInvalidateFlow,
                relationshipChangeEvent,
            ) { designPagingData: PagingData<DesignBean>, profileData: List<RelationshipModel?> ->
                // For each item in the paged list, check if its author's profile has been updated.
                designPagingData.map { designItem ->
                    profileData.find { it?.userId == designItem.author?.id }?.let { profile ->
                        // If an update is found, copy the design item with the new follow status.
                        designItem.copy(author = designItem.author?.copy(isFollowing = profile.isFollowed))
                    } ?: designItem // Otherwise, return the item unchanged.
                }
            }
            // Also inject like status events.
            .injectLikeEvents(
                workScope,
                pagingDataRepository.invalidateFlow,
            )
            .flowOn(Dispatchers.Default)
    }

    /**
     * Invalidates the current paging source; the next load starts again from page 1.
     */
    fun invalidate() {
        pagingDataRepository.invalidate()
    }

    /**
     * The actual PagingSource implementation for fetching design data from the network.
     *
     * @param cacheKey The key used to identify the cache.
     * @param requestFactory A function to create a network request for a given page.
     */
    class DesignFlowPagingSource(
        override val cacheKey: String?,
        val requestFactory: (Int) -> BaseTalvarioRequest
    ) : PagingSource<Int, DesignBean>(), IMediatorCacheProvider<Int> by HSMediatorCacheProvider(cacheKey) {

        /**
         * Loads a page of [DesignBean] from the network.
         *
         * @param params Contains the key for the page to fetch.
         * @return A [LoadResult] object, which can be a [LoadResult.Page] with data and pagination keys, or a [LoadResult.Error].
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignBean> {
            return try {
                // Determine the page number to load. Default to 1 if key is null.
                val page = params.key ?: 1
                val request = requestFactory(page)

                // Execute the network request on an IO-optimized thread.
                val bean = withContext(Dispatchers.IO) {
                    // Starts a monitor, performs the request, commits stats and checks the result.
                    val monitor = HSMonitor("network", request.apiName)
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val logId: String? = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                    // Stats are committed before the success check, so failed requests are
                    // recorded too; the log id is null when the response has no x-eagleeye-id
                    // header.
                    monitor.commit(if (wrapper.isApiSuccess) 1 else 0, logId, wrapper.retCode, wrapper.mtopResponse.retMsg, null)

                    // A failed API call is thrown rather than returned, so the outer catch turns
                    // it into LoadResult.Error and Paging can retry, instead of showing an empty
                    // page as if there were no data.
                    if (!wrapper.isApiSuccess) {
                        throw TalvarioRemoteException(wrapper.mtopResponse, wrapper.mtopResponse.retMsg, wrapper.retCode, wrapper.response)
                    }
                    // Parse the JSON response into a DesignListBean.
                    JSON.parseObject(wrapper.getData().toString(), DesignListBean::class.java)
                }

                // Extract pagination info from the response.
                val paging = bean.paging
                val designs = bean.designs
                // A next page is requested only when the server reports more and this page was
                // non-empty, so an empty page with hasMore set cannot make paging loop on
                // ever-higher page numbers.
                val nextKey = if (paging?.isHasMore == true && designs?.isNotEmpty() == true) page + 1 else null
                // Pages are never loaded backwards, so page 1 is always the first page.
                val prevKey = null // Pagination is forward-only.

                // Missing designs give an empty page rather than an error; with nextKey null this
                // ends paging.
                LoadResult.Page(data = designs ?: emptyList(), prevKey = prevKey, nextKey = nextKey)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a JSON parse failure, becomes an error result so the
                // paging stream keeps running instead of crashing the collector.
                LoadResult.Error(e)
            }
        }

        /**
         * Returning null makes every refresh restart from page 1 (the load default), so after
         * invalidate() the list reloads from the top instead of near the last viewed position.
         */
        override fun getRefreshKey(state: PagingState<Int, DesignBean>): Int? {
            return null
        }
    }
}
