/*
 * Backs a paged single-column list of empty-room cards, each with image, title, a new flag and a
 * paint-support row. Paging supplies items, which are matched by id and redrawn when they differ
 * by equals. Layout comes from a MultiLayoutAdapterDelegate given a linear style and null as its
 * second argument. Clicks and attach events resolve the holder's live position to an item before
 * calling onClick or onExposure.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsdesign.databinding.ItemEmptyRoomV4Binding
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.onClick
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class EmptyRoomV1ListAdapter(
    private val onClick: (RoomItemUiState) -> Unit, val onExposure: (RoomItemUiState) -> Unit
) : PagingDataAdapter<RoomItemUiState, EmptyRoomV1ListAdapter.EmptyRoomViewHolder>(
    EmptyRoomDiff
),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(20.toDp(), 0, 20.toDp(), 0), 20.toDp()
        ), null
    ) {
    /**
     * Ids decide identity, so an edited room keeps its row. Equality decides whether to rebind it.
     */
    object EmptyRoomDiff : DiffUtil.ItemCallback<RoomItemUiState>() {
        override fun areItemsTheSame(
            oldItem: RoomItemUiState,
            newItem: RoomItemUiState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomItemUiState,
            newItem: RoomItemUiState
        ): Boolean {
            return oldItem == newItem
        }
    }

    class EmptyRoomViewHolder(val binding: ItemEmptyRoomV4Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Corner radius, placeholder and a fixed aspect ratio are applied once when the holder is
         * built. The card keeps the same proportions whatever image loads.
         */
        init {
            binding.ivEmptyRoomImage.setRoundCorner(12.toDp())
            binding.ivEmptyRoomImage.setDefaultPlaceHolder()
            binding.ivEmptyRoomImage.setAspectRatio(0.4744744744744745)
        }

        /**
         * A null room is a Paging placeholder and hides the card. Otherwise every field is
         * overwritten, so recycling leaves no stale values.
         */
        fun bind(room: RoomItemUiState?) {
            itemView.isVisible = room != null
            room?.let {
                binding.ivEmptyRoomImage.setImageUrl(it.image)
                binding.tvNew.isVisible = it.isNew
                // A null title becomes an empty string, which clears text left by the holder's
                // previous room.
                binding.tvTitle.text = it.title ?: ""
                binding.llSupportPaint.isVisible = it.supportPaint
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyRoomViewHolder {
        val binding = ItemEmptyRoomV4Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = EmptyRoomViewHolder(binding)
        // Resolves the item at click time, since the holder may now show a different position than
        // when it was created.
        holder.itemView.onClick {
            // Clicks landing while the holder has no valid position, such as during removal, are
            // ignored instead of reaching getItem with a bad index.
            if (holder.bindingAdapterPosition in 0..<itemCount) {
                val item = getItem(holder.bindingAdapterPosition)
                item?.let {
                    onClick(it)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: EmptyRoomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Reports exposure each time the card attaches, including repeats after scrolling back.
     * Placeholders and invalid positions report nothing.
     */
    override fun onViewAttachedToWindow(holder: EmptyRoomViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.bindingAdapterPosition in 0..<itemCount) {
            val item = getItem(holder.bindingAdapterPosition)
            item?.let {
                onExposure(it)
            }
        }
    }
}
