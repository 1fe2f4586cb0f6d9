/*
 * Diff rules for recommended-user UI states: identity comes from id, and content comes from
 * equals().
 */
package com.valrinor.hsprofile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsprofile.model.RecommendUserItemUiState

object RecommendUserItemDiff : DiffUtil.ItemCallback<RecommendUserItemUiState>() {
    override fun areItemsTheSame(oldItem: RecommendUserItemUiState, newItem: RecommendUserItemUiState): Boolean {
        // An empty id in the new item never matches, so such rows are treated as a removal plus an
        // insertion.
        return newItem.id.isNotEmpty() && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RecommendUserItemUiState, newItem: RecommendUserItemUiState): Boolean {
        return oldItem == newItem
    }
}
