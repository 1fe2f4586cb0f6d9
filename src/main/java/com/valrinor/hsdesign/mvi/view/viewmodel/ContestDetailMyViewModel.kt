/*
 * Exposes a contest's submitted designs as paged UI items: the contest id comes from saved state,
 * a repository scoped to viewModelScope loads DesignBean pages, and MappedPagingFlow converts
 * them.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.valrinor.hsdesign.mvi.data.ContestMySubmitDesignRepository
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ContestDetailMyViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<DesignItemUiState>() {

    private val _contestTabItemUiState =
        MutableStateFlow<ContestTabItemUiState>(
            savedStateHandle.get<ContestTabItemUiState>("contestTabUiState")
                ?: ContestTabItemUiState.hotTabItem("")
        )

    /**
     * Must stay below _contestTabItemUiState, since initializers run in order; the id is read
     * once, so later updates to that flow never reach the repository.
     */
    private val contestFlowRepository = ContestMySubmitDesignRepository(
        contestId = _contestTabItemUiState.value.contestId,
        workScope = viewModelScope
    )

    private val _pagingDataFlow = contestFlowRepository.getPagingDataFlow()

    override val pagingFlow: Flow<PagingData<DesignItemUiState>> = MappedPagingFlow(_pagingDataFlow)
}
