/*
 * Supplies a paged stream of design items as QualifiedDesignUiState for a list screen. The
 * saved-state arguments pick the request for each page. When the is-all flag is true, it builds a
 * UserDesignRequest from the current profile uid. Otherwise it builds a QualifiedDesignRequest
 * keyed by the case source. The repository runs in viewModelScope, and every item of each page is
 * mapped through toQualifiedUiState.
 */
package com.valrinor.hsdesign.mvi.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.map
import com.valrinor.hsdesign.mvi.data.request.QualifiedDesignRequest
import com.valrinor.hsdesign.mvi.data.request.UserDesignRequest
import com.valrinor.hsdesign.mvi.view.state.QualifiedDesignUiState
import com.valrinor.hsdesign.mvi.view.state.toQualifiedUiState
import com.valrinor.hsdesigncore.repository.DesignFlowPagingDataRepository
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.map

class QualifiedDesignListViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<QualifiedDesignUiState>() {
    /**
     * 带资格认领申请
     */
    private val repository by lazy {
        // Both arguments are read once, when the lazy repository is first built. The pagingFlow
        // initializer touches repository during construction, so later changes to the handle are
        // not seen.
        val caseFrom = savedStateHandle.get<Int>(KEY_QUALIFIED_CASE_FROM)
        val isAll = savedStateHandle.get<Boolean>(KEY_IS_ALL)
        DesignFlowPagingDataRepository(
            viewModelScope,
            null,
            {
                if (isAll == true) { // 所有
                    val uid = ApiCenter.get<IHSProfileApi>().getMyProfileUid().orEmpty()
                    UserDesignRequest(uid,20, it)
                } else {
                    // falls back to case source 2 when none was passed in
                    QualifiedDesignRequest(caseFrom ?: 2, it)
                }
            })
    }

    override val pagingFlow = repository.getPagingFlow(
        PagingConfig(20)
    ).map { pagingData ->
        pagingData.map { it.toQualifiedUiState() }
    }

    companion object {
        private const val KEY_QUALIFIED_CASE_FROM = "__KEY_QUALIFIED_CASE_FROM"
        private const val KEY_IS_ALL = "__KEY_IS_ALL"
    }
}
