/*
 * Shows the medal classifications from a MedalListSelfData passed in saved state under
 * "MEDELS_DATA", with no request made. MedalListRepository hands PagingDataRepository a factory
 * for MedelListPagingSource, and that source returns the whole classifyList as one page.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListSelfData
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MedelsCollectionListViewModel(private val savedStateHandle: SavedStateHandle)
    : BasePagingViewModel<MedalClassifyData>() {

    private val repository = MedalListRepository(viewModelScope ,savedStateHandle.get<MedalListSelfData>("MEDELS_DATA"))

    /**
     * Both values are read once at construction and are null when their key is absent.
     */
    val uid = savedStateHandle.get<String>("uid")
    val medalTotalSize = savedStateHandle.get<Int>("MEDAL_TOTAL_SIZE")

    override val pagingFlow: Flow<PagingData<MedalClassifyData>> =
        repository.getPagingFlow()

    class MedalListRepository(
        private val workScope: CoroutineScope,
        private val data: MedalListSelfData?
    ) {

        // Every source this lambda builds wraps the same data, so a reload yields the same list.
        private val pagingDataRepository = PagingDataRepository(workScope) {
            MedelListPagingSource(data)
        }

        fun getPagingFlow(): Flow<PagingData<MedalClassifyData>> {
            // The page size has no effect here, because load ignores params and returns every item
            // at once.
            return pagingDataRepository.getPagingFlow(PagingConfig(20))
        }
    }

    // Serves all medal classifications from the already-loaded data as a single page.
    class MedelListPagingSource(val medalListSelfData: MedalListSelfData?)
        : PagingSource<Int, MedalClassifyData>() {

        /**
         * Both keys are null, so Paging stops after this first page. Missing data gives an empty
         * page rather than an error.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedalClassifyData> {

            return try {
                val data = medalListSelfData?.classifyList ?: emptyList()
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LoadResult.Error(e)
            }
        }

        /**
         * With a null key, a refresh starts from the initial load, which again covers the whole
         * list.
         */
        override fun getRefreshKey(state: PagingState<Int, MedalClassifyData>): Int? {
            return null
        }
    }
}
