package com.valrinor.hstoolv2.publish.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState

/** Rows match by room id; a row is redrawn when its room type or chosen renders change. */
object WebDetailRoomTypeDiffer : DiffUtil.ItemCallback<WebDetailRoomTypeUiState>() {
    override fun areItemsTheSame(oldItem: WebDetailRoomTypeUiState, newItem: WebDetailRoomTypeUiState) = oldItem.roomId == newItem.roomId

    override fun areContentsTheSame(oldItem: WebDetailRoomTypeUiState, newItem: WebDetailRoomTypeUiState) = oldItem == newItem
}
