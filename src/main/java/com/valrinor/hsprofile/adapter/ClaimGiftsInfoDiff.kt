/*
 * Decides how paged gift rows are matched and compared when the list changes.
 */
package com.valrinor.hsprofile.adapter

import androidx.recyclerview.widget.DiffUtil

import com.valrinor.hsprofile.model.QueryGiftCfgUIState

object ClaimGiftsInfoDiff : DiffUtil.ItemCallback<QueryGiftCfgUIState>() {
    override fun areItemsTheSame(
        oldItem: QueryGiftCfgUIState,
        newItem: QueryGiftCfgUIState
    ): Boolean {
        // Rows with the same giftId count as one entry, so edits rebind instead of reinserting.
        return oldItem.giftId == newItem.giftId
    }

    override fun areContentsTheSame(
        oldItem: QueryGiftCfgUIState,
        newItem: QueryGiftCfgUIState
    ): Boolean {
        return oldItem == newItem
    }
}
