/*
 * Pages the current user's claim history and turns each loaded item into a ClaimHistoryUIState for
 * display. The repository asks for one QueryAppExchangeHistoryRequest per page number, with a page
 * size of 20. pagingFlow then maps every item of every page through toUiState.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.datasource.ClaimHistoryListPagingDataRepository
import com.valrinor.hsprofile.request.QueryAppExchangeHistoryRequest
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 *  Description : 查看历史领取内容
 */

class ClaimHistoryListViewModel(private val savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<ClaimHistoryUIState>() {

    /**
     * The lambda reads uid each time a page is requested, so it uses the getter declared below at
     * request time rather than at construction.
     */
    private val repository = ClaimHistoryListPagingDataRepository(viewModelScope, null, { page: Int ->
        QueryAppExchangeHistoryRequest(uid, page)
    })

    override val pagingFlow: Flow<PagingData<ClaimHistoryUIState>> =
        (repository.getPagingFlow(PagingConfig(20))).map {
            it.map {
                it.toUiState()
            }
        }

    /**
     * Falls back to an empty string when no "__userId" entry was saved.
     */
    val uid: String
        get() = savedStateHandle["__userId"] ?: ""

    companion object

}
