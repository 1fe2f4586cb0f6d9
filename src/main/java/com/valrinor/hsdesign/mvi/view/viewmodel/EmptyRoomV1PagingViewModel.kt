/*
 * Supplies the UI with a paged list of rooms for one room type. The room type is read from saved
 * state inside the factory lambda given to PagingDataRepository. pagingFlow maps each loaded
 * RoomBean page to RoomItemUiState items through toUiState, asking for 20 items per page.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hsdesign.bean.RoomBean
import com.valrinor.hsdesign.mvi.data.source.EmptyRoomV1PagingSource
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.valrinor.hsdesign.mvi.view.state.toUiState
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EmptyRoomV1PagingViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<RoomItemUiState>() {

    val repository = PagingDataRepository<RoomBean>(viewModelScope) {
        // A missing KEY_ROOM_TYPE entry does not fail here; a default string is passed to the
        // source instead.
        EmptyRoomV1PagingSource(savedStateHandle.get<String>(KEY_ROOM_TYPE) ?: "")
    }

    override val pagingFlow: Flow<PagingData<RoomItemUiState>> = repository.getPagingFlow(PagingConfig(pageSize = 20)).map { paging ->
        paging.map {
            it.toUiState()
        }
    }

    companion object {

        private const val KEY_ROOM_TYPE = "__KEY_ROOM_TYPE"

    }
}
