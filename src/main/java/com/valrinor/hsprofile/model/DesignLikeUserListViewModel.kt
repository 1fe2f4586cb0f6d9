/*
 * Exposes a paged list of the users who liked one design, as UserItemUiState items. The design id
 * and case source are read from saved state, and UserListPagingDataRepository uses them to build a
 * request for each page key. Each response is parsed and repackaged into a UserListBean before
 * paging, and every item is then mapped to its UI state.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.alibaba.fastjson.JSON
import com.valrinor.hsprofile.datasource.UserListPagingDataRepository
import com.valrinor.hsprofile.request.DesignLikeUserListRequest
import com.talvario.android.mvi.BasePagingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DesignLikeUserListViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<UserItemUiState>() {
    /**
     * May be null when the key is absent. The request then sends an empty id, and no cache key is
     * used.
     */
    private val designId = savedStateHandle.get<String>("__LIKE_LIST_DESIGN_ID")
    /**
     * For design "abc" the cache key is "__CACHE_KEY_LIKE_LIST" + "abc". caseFrom is 2 unless
     * saved state supplies a number.
     */
    private val repository = UserListPagingDataRepository(
        viewModelScope,
        if (designId == null) null else "$CACHE_KEY_LIKE_LIST$designId",
        { nextPageKey ->
            DesignLikeUserListRequest(
                designId ?: "",
                nextPageKey,
                caseFrom = savedStateHandle.get<String>("__LIKE_LIST_DESIGN_CASE_FROM")
                    ?.toInt() ?: 2
            )
        },
        { response ->
            val serverResponse =
                JSON.parseObject(
                    response.data.toString(),
                    DesignLikeUserListBean::class.java
                )

            // Only paging and each entry's user are kept. A null data list leaves users null.
            val userListDto = UserListBean()
            userListDto.paging = serverResponse.paging
            userListDto.users = serverResponse.data?.map { it.user }
            userListDto
        }
    )

    /**
     * Pages of PAGE_SIZE (20) items.
     */
    private val uiStateMapData: Flow<PagingData<UserItemUiState>> =
        repository.getPagingFlow(PagingConfig(PAGE_SIZE)).map { item ->
            item.map { it.toUiState() }
        }

    override val pagingFlow: Flow<PagingData<UserItemUiState>>
        get() = uiStateMapData

    companion object {
        private const val PAGE_SIZE = 20
        private const val CACHE_KEY_LIKE_LIST = "__CACHE_KEY_LIKE_LIST"
    }
}
