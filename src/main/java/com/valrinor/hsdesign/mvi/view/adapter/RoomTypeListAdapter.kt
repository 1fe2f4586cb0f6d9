/*
 * Shows room types as selectable rows with their title: dark background and white text when
 * selected, white background and dark text otherwise. A ListAdapter diffs each submitted list with
 * RoomTypeDiff. A tap on a row runs that item's own onClick. The adapter never changes selected
 * itself, so a new list must be submitted to show a change.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesign.databinding.ItemRoomTypeBinding
import com.valrinor.hsdesign.mvi.view.state.RoomTypeItemUiState
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil

class RoomTypeListAdapter :
    ListAdapter<RoomTypeItemUiState, RoomTypeListAdapter.RoomTypeViewHolder>(RoomTypeDiff) {
    object RoomTypeDiff : DiffUtil.ItemCallback<RoomTypeItemUiState>() {
        override fun areItemsTheSame(
            oldItem: RoomTypeItemUiState,
            newItem: RoomTypeItemUiState
        ): Boolean {
            // Identity is the title, so two entries with the same title are treated by DiffUtil as
            // the same item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: RoomTypeItemUiState,
            newItem: RoomTypeItemUiState
        ): Boolean {
            return oldItem == newItem
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTypeViewHolder {
        val binding = ItemRoomTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomTypeViewHolder(binding).apply {
            itemView.onClick {
                // The position is looked up when the row is tapped, and the check ignores taps
                // while the holder has no valid adapter position (-1) or is beyond the current
                // list.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < itemCount) {
                    getItem(bindingAdapterPosition).onClick.invoke()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RoomTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    class RoomTypeViewHolder(private val binding: ItemRoomTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // This white background only covers the time before the first bind, because bind
            // replaces the background on every call.
            binding.root.background = ColorUtil.rectDrawable(Color.WHITE, 16.toDp())
        }

        fun bind(uiState: RoomTypeItemUiState) {
            binding.tvTitle.text = uiState.title

            // Both branches set the text color and the background, so a recycled holder never
            // keeps the previous item's selected look.
            if (uiState.selected) {
                binding.tvTitle.setTextColor(Color.WHITE)
                binding.root.background = ColorUtil.rectDrawable(0xFF171C21.toInt(), 16.toDp())
            } else {
                binding.tvTitle.setTextColor(0xFF33353B.toInt())
                binding.root.background = ColorUtil.rectDrawable(Color.WHITE, 16.toDp())
            }
        }
    }


}
