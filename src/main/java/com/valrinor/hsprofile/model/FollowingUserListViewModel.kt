/*
 * Pages through the accounts followed by the user whose id is in saved state under "__userId", and
 * turns each item into a UserItemUiState. The repository calls the request factory with a page
 * size, and the factory reads uid again on each call.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsprofile.datasource.UserListPagingDataRepository
import com.valrinor.hsprofile.request.FollowingUserListRequest
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class FollowingUserListViewModel(private val savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<UserItemUiState>() {

    /**
     * This is re-read from saved state on every access, and an absent id becomes an empty string
     * rather than null.
     */
    val uid: String
        get() = savedStateHandle.get<String>("__userId") ?: ""

    private val repository =
        UserListPagingDataRepository(viewModelScope, null, { pageSize ->
            FollowingUserListRequest(uid, pageSize)
        })

    /**
     * Pages hold 20 items, and toUiState runs on each item of every emitted page.
     */
    override val pagingFlow: Flow<PagingData<UserItemUiState>> =
        repository.getPagingFlow(PagingConfig(20))
            .map { pagingData ->
                pagingData.map {
                    it.toUiState()
                }
            }

    val totalSize: StateFlow<Int>
        get() = repository.getListTotalSize()

    companion object
}
