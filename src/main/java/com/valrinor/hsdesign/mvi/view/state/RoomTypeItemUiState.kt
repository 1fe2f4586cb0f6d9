/*
 * One selectable room-type entry with its title and click action.
 */
package com.valrinor.hsdesign.mvi.view.state

import androidx.annotation.Keep

@Keep
data class RoomTypeItemUiState(
    val title: String, val selected: Boolean, val onClick: () -> Unit
)
