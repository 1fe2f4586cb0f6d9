/*
 * Shows paged claim history entries as rows with a count, icon, gift name and time text. Each row
 * is inflated from ItemClaimHistoryBinding and filled by the nested holder. UserItemDiff matches
 * entries by their giftType and type pair, and the layout delegate uses a linear style with zero
 * insets and zero spacing.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsprofile.databinding.ItemClaimHistoryBinding
import com.valrinor.hsprofile.model.ClaimHistoryUIState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle

class ClaimHistoryListPagingAdapter :
    PagingDataAdapter<ClaimHistoryUIState, ClaimHistoryListPagingAdapter.ClaimHistoryItemViewHolder>(
        UserItemDiff
    ), IMultiLayoutAdapter by MultiLayoutAdapterDelegate(MultiLayoutStyle.LinearStyle(Rect(0, 0, 0, 0), 0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimHistoryItemViewHolder {
        val binding =
            ItemClaimHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaimHistoryItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClaimHistoryItemViewHolder, position: Int) {
        // getItem may be null for a placeholder; bind skips filling in that case.
        holder.bind(getItem(position))
    }

    class ClaimHistoryItemViewHolder(val binding: ItemClaimHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ClaimHistoryUIState?) {
            item?.run {
                // countText builds its text with the TextView itself passed in, so the result can
                // depend on that view.
                binding.tvCount.text = countText.build(binding.tvCount)
                binding.ivIcon.setImageResource(icon)
                binding.tvItemName.text = giftName
                binding.tvItemSubDescription.text = timeText

            }
        }
    }

    object UserItemDiff : DiffUtil.ItemCallback<ClaimHistoryUIState>() {
        override fun areItemsTheSame(
            oldItem: ClaimHistoryUIState,
            newItem: ClaimHistoryUIState
        ): Boolean {
            // Identity is the giftType and type pair, so entries sharing both count as one item
            // even when name or time differ; those differences then show up in areContentsTheSame
            // as a content change.
            return oldItem.giftType == newItem.giftType && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: ClaimHistoryUIState,
            newItem: ClaimHistoryUIState
        ): Boolean {
            // Any difference by the model's equals makes the row rebind.
            return oldItem == newItem
        }
    }
}
