/*
 * Keeps a list of room-type tabs and the selected tab, and exposes both as flows. The titles come
 * from saved state if present; otherwise they come from the tool API and are written back for
 * later recreations. selectRoomType writes one MutableStateFlow of the selected index. A collector
 * in viewModelScope then rebuilds the items, and each item's click callback passes its own index
 * back to selectRoomType.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrinor.hsdesign.mvi.view.state.RoomTypeItemUiState
import com.valrinor.hsdesign.mvi.view.state.RoomTypeUiState
import com.valrinor.hstoolapi.IHSToolApi
import com.talvario.android.common.ApiCenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmptyRoomListV1ViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _selectedRoomType = MutableStateFlow(0)

    val selectedRoomType: StateFlow<Int> = _selectedRoomType.asStateFlow()

    /**
     * This is the state flow viewed as a SharedFlow, so new collectors get the current index at
     * once, and selecting the same position again emits nothing.
     */
    val roomTypeSelectEvent: SharedFlow<Int> = _selectedRoomType.asSharedFlow()
    private val _roomListV1UiState: MutableStateFlow<RoomTypeUiState>
    val roomListV1UiState: StateFlow<RoomTypeUiState>
        get() = _roomListV1UiState.asStateFlow()

    init {
        // Room types are cached in the saved state so they survive process recreation
        val roomTypeList =
            savedStateHandle.get<List<String>>(KEY_ROOM_TYPE_LIST) ?: (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).getValrinorRoomTypeList().also {
                savedStateHandle[KEY_ROOM_TYPE_LIST] = it
            }
            _roomListV1UiState = MutableStateFlow(
                RoomTypeUiState(
                    roomTypeList,
                    uiStateMapper(roomTypeList, _selectedRoomType.value)
                )
            )
        // The collector first sees the initial 0 and rebuilds an identical list, so
        // _roomListV1UiState must already be assigned by this point.
        _selectedRoomType.onEach {
            _roomListV1UiState.value = _roomListV1UiState.value.run {
                copy(
                    roomTypeUiStateList = uiStateMapper(this.roomTypeList, it)
                )
            }
        }.launchIn(viewModelScope)
    }

    fun selectRoomType(position: Int) {
        _selectedRoomType.value = position
    }

    /**
     * For example, titles [A, B, C] with selectedRoomType 1 give flags false, true, false, and an
     * index outside 0..2 leaves every item unselected.
     */
    private fun uiStateMapper(list: List<String>, selectedRoomType: Int) = list.mapIndexed { index, title ->
        RoomTypeItemUiState(title, index == selectedRoomType) {
            selectRoomType(index)
        }
    }
    companion object {

        private const val KEY_ROOM_TYPE_LIST = "__KEY_ROOM_TYPE_LIST"

    }
}
