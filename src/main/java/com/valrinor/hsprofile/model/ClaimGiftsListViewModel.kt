/*
 * Builds a paged list of gift configs for the UI from a cached gift-config response, with no
 * network call on this path. The view model reads a type string from its saved state and passes it
 * to the repository. The repository gives PagingDataRepository a factory for
 * ClaimGiftsListPagingSource. That source picks the points, memberships or renders list by the
 * type, maps each entry with the remaining coin count, and returns everything as one page.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import com.talvario.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ClaimGiftsListViewModel(val savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<QueryGiftCfgUIState>() {
    val repository = ClaimGiftsListRepository(
        viewModelScope, savedStateHandle.get<String>("CLAIM_GIFTS_TYPE")
    )

    /**
     * This relies on repository being declared above it, because Kotlin runs property initializers
     * in order and repository would still be null here otherwise.
     */
    override val pagingFlow = repository.getPagingFlow()

    class ClaimGiftsListPagingSource(private val type: String?) :
        PagingSource<Int, QueryGiftCfgUIState>() {
        override fun getRefreshKey(state: PagingState<Int, QueryGiftCfgUIState>): Int? {
            // The whole list is one page, so there is no position to restore and refresh starts
            // from the initial key.
            return null
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryGiftCfgUIState> {
            return try {
                //缓存介入
                val cacheGiftsData =
                    CacheManager.getDBCache().getCache("QUERY_GIFT_CONFIGS_RESPONSE") as QueryGiftConfigsData
                // A missing coin count is passed to toUiState as 0.
                val remainCoins = cacheGiftsData.remainCoins ?: 0
                // For example, "CLAIM_GIFTS_TYPE_POINTS" selects points, while null or any
                // unrecognised type falls through to renders.
                val dataList = when (type) {
                    "CLAIM_GIFTS_TYPE_POINTS" ->
                        cacheGiftsData.points?.map { it.toUiState(remainCoins) }
                    "CLAIM_GIFTS_TYPE_MEMBERSHIPS" ->
                        cacheGiftsData.memberShips?.map { it.toUiState(remainCoins) }
                    else -> cacheGiftsData.renders?.map { it.toUiState(remainCoins) }
                }
                // With both keys null, paging stops after this single page, and a missing list
                // gives an empty page.
                LoadResult.Page(
                    data = dataList ?: emptyList()
                    , prevKey = null,
                    nextKey = null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A null or differently typed cache entry makes the cast above throw, and the
                // error ends up here.
                LoadResult.Error(e)
            }
        }

    }

    class ClaimGiftsListRepository(
        private val workScope: CoroutineScope, private val type: String?
    ) {
        val pagingDataRepository = PagingDataRepository(workScope) {
            // The lambda builds a new source each time it is called, and each source gets the same
            // type.
            ClaimGiftsListPagingSource(type)
        }

        fun getPagingFlow(): Flow<PagingData<QueryGiftCfgUIState>> =
            pagingDataRepository.getPagingFlow(PagingConfig(pageSize = 20))
    }
}
