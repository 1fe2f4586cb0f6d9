package com.valrinor.hsdesigncore.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsdesigncore.state.DesignItemUiState

/**
 * Feed rows are the same item when their ids match; contents compare the whole state.
 */
object WebDetailRoomTypeDiffer : DiffUtil.ItemCallback<DesignItemUiState>() {
    override fun areItemsTheSame(oldItem: DesignItemUiState, newItem: DesignItemUiState): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DesignItemUiState, newItem: DesignItemUiState): Boolean =
        oldItem == newItem
}
