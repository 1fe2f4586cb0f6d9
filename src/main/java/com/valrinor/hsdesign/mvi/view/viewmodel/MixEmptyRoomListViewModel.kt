/*
 * Holds the selection state for a fixed three-tab filter and exposes it as flows. The titles are
 * resolved from string resources each time the view model is built, and index 0 starts selected.
 * selectRoomType updates one MutableStateFlow, and a collector in viewModelScope rebuilds the
 * items so only the matching index is flagged. Each item's callback feeds its own index back into
 * selectRoomType.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.mvi.view.state.RoomTypeItemUiState
import com.valrinor.hsdesign.mvi.view.state.RoomTypeUiState
import com.talvario.android.common.stringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MixEmptyRoomListViewModel : ViewModel() {

    private val _selectedRoomType = MutableStateFlow(0)

    val selectedRoomType: StateFlow<Int> = _selectedRoomType.asStateFlow()

    val roomTypeSelectEvent: SharedFlow<Int> = _selectedRoomType.asSharedFlow()
    private val _roomTypeUiState: MutableStateFlow<RoomTypeUiState>

    init {
        // The list order sets the positions 0, 1 and 2 that selectRoomType and the item callbacks
        // use.
        val roomTypeList =
            listOf(
                R.string.design_stream_sort_all.stringRes(),
                R.string.hs_design_empty_room.stringRes(), R.string.hs_design_with_furniture.stringRes()
            )
        _roomTypeUiState = MutableStateFlow(
            RoomTypeUiState(
                roomTypeList,
                uiStateMapper(roomTypeList, _selectedRoomType.value)
            )
        )
        // Reassigning from value.run keeps roomTypeList as it is and replaces only the item list
        // with fresh selected flags.
        _selectedRoomType.onEach {
            _roomTypeUiState.value = _roomTypeUiState.value.run {
                copy(
                    roomTypeUiStateList = uiStateMapper(this.roomTypeList, it)
                )
            }
        }.launchIn(viewModelScope)
    }

    fun selectRoomType(position: Int) {
        _selectedRoomType.value = position
    }

    private fun uiStateMapper(list: List<String>, selectedRoomType: Int) = list.mapIndexed { index, title ->
        RoomTypeItemUiState(title, index == selectedRoomType) {
            selectRoomType(index)
        }
    }
}
