/*
 * Pages through the users invited by one user. The repository builds a request for each page
 * number using the user id from saved state. Each loaded user item is mapped to a UI state before
 * it reaches pagingFlow.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.datasource.MgmUserListPagingDataRepository
import com.valrinor.hsprofile.request.QueryInviterPageListRequest
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class MgmInvitedListViewModel(
    private val savedStateHandle: SavedStateHandle
) : BasePagingViewModel<MgmUserItemUiState>() {

    /**
     * Read from saved state on every access; a missing "__userId" gives an empty string rather
     * than failing.
     */
    val uid: String
        get() = savedStateHandle["__userId"] ?: ""

    /**
     * The request factory reads uid when each page is requested, not once at construction.
     */
    private val repository = MgmUserListPagingDataRepository(
        workScope = viewModelScope,
        cacheKey = null,
        requestFactory = { page ->
            QueryInviterPageListRequest(userId = uid,
                pageNo = page
            )
        }
    )

    /**
     * Pages hold 20 items; the outer map transforms each PagingData emission and the inner map
     * transforms each user in it.
     */
    override val pagingFlow: Flow<PagingData<MgmUserItemUiState>> =
        repository.getPagingFlow(
            pagingConfig = PagingConfig(pageSize = 20)
        ).map { pagingData ->
            pagingData.map { userBean ->
                userBean.toUiState()
            }
        }

    val onePageSize: StateFlow<Int> get() = repository.getOnePageSize()

    companion object {}
}
