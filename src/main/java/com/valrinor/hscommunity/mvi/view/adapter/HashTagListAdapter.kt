/*
 * Shows hashtag chips from a list of HashTagItemUiState, and ListAdapter diffs each new list. Each
 * holder gets one click listener at creation, and it resolves the current item only when a click
 * happens. A click runs the item's beforeClick hook and then opens tag detail with the id, name
 * and image as key-value pairs. Skeleton items render as blank chips.
 */
package com.valrinor.hscommunity.mvi.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscommunity.databinding.CommunityItemHashTagBinding
import com.valrinor.hscommunity.mvi.view.state.HashTagItemUiState
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.utils.NavUtils

class HashTagListAdapter : ListAdapter<HashTagItemUiState, HashTagListAdapter.HashTagListItemViewHolder>(
    HashTagListItemDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagListItemViewHolder {
        val binding = CommunityItemHashTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = HashTagListItemViewHolder(binding)
        vh.itemView.onClick {
            // bindingAdapterPosition is -1 while a holder is detached or awaiting layout, so the
            // range check drops those clicks; for example, -1 is not in 0..<6.
            if (vh.bindingAdapterPosition in 0..<itemCount) {
                getItem(vh.bindingAdapterPosition)?.let { item ->
                    item.beforeClick?.invoke()
                    NavUtils.nav(
                        it.context,
                        "valrinor://m.valrinor.com/tagDetail",
                        "tagId", item.id,
                        "tagName", item.name,
                        "tagBg", item.image
                    )
                }
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: HashTagListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HashTagListItemViewHolder(val binding: CommunityItemHashTagBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Rounding does not depend on the item, so it is applied once per holder instead of on
            // every bind.
            binding.image.setRoundCorner(12.toDp())
        }

        fun bind(hashTagItemUiState: HashTagItemUiState) {
            // Both fields are cleared for a skeleton so a recycled holder does not keep showing a
            // previous tag.
            if (hashTagItemUiState.isSkeleton) {
                binding.name.text = null
                binding.image.setImageUrl(null)
            } else {
                binding.name.text = hashTagItemUiState.displayName
                binding.image.setImageUrl(hashTagItemUiState.image)
            }
        }
    }

    private object HashTagListItemDiff : DiffUtil.ItemCallback<HashTagItemUiState>() {
        override fun areItemsTheSame(oldItem: HashTagItemUiState, newItem: HashTagItemUiState): Boolean {
            // Identity is used, so a new list of equal but newly built items is diffed as removals
            // and insertions, not as changes.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: HashTagItemUiState, newItem: HashTagItemUiState): Boolean {
            // Data-class equality covers all five fields, including the beforeClick function.
            return oldItem == newItem
        }
    }
}
