/*
 * Exposes the repository's paging flow to the UI, converting each loaded user into a
 * RecommendUserItemUiState as pages are emitted.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.datasource.RecommendUserListRepository
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecommendUserListViewModel : BasePagingViewModel<RecommendUserItemUiState>() {
    val repository = RecommendUserListRepository(viewModelScope)
    override val pagingFlow: Flow<PagingData<RecommendUserItemUiState>> =
        repository.getPagingFlow().map { pagingData ->
            pagingData.map {
                // Conversion runs per item on each emitted page, not once for the whole list.
                it.toUiState()
            }
        }

}
