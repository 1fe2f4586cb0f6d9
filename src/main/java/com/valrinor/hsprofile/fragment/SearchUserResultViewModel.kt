/*
 * Holds the current search key and exposes paged user results for it, with each item converted to
 * UI state.
 */
package com.valrinor.hsprofile.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.datasource.UserListPagingDataRepository
import com.valrinor.hsprofile.model.UserItemUiState
import com.valrinor.hsprofile.model.toUiState
import com.valrinor.hsprofile.request.SearchUserRequest
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class SearchUserResultViewModel(savedStateHandle: SavedStateHandle) : BasePagingViewModel<UserItemUiState>() {
    /**
     * Starts as an empty string when no "searchKey" argument was saved.
     */
    val searchKey = MutableStateFlow(savedStateHandle.get<String>("searchKey") ?: "")

    /**
     * The lambda reads searchKey.value at each page load, so a changed key applies from the next
     * load rather than at construction.
     */
    private val repository = UserListPagingDataRepository(viewModelScope, null, { page ->
        SearchUserRequest(searchKey.value, page)
    })

    /**
     * The outer map works on the flow, and the inner one converts every item of each PagingData.
     */
    private val pagingFlowValue = repository.getPagingFlow(PagingConfig(pageSize = 20)).map {
        it.map { it.toUiState() }
    }

    override val pagingFlow: Flow<PagingData<UserItemUiState>>
        get() = pagingFlowValue
}
