/*
 * Backs a paged waterfall grid of room images. Items come from Paging, are matched by id and
 * redrawn when they differ by equals. Layout comes from a MultiLayoutAdapterDelegate set to a
 * waterfall style. Clicks and attach events map the holder's current position back to its item and
 * pass it to onClick or onExposure.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsdesign.databinding.HsEmptyRoomWaterfallBinding
import com.valrinor.hsdesign.mvi.view.state.RoomItemUiState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class EmptyRoomListAdapter(
    private val onClick: (RoomItemUiState) -> Unit, val onExposure: (RoomItemUiState) -> Unit
) : PagingDataAdapter<RoomItemUiState, EmptyRoomListAdapter.EmptyViewHolder>(
    EmptyRoomDiff
),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        waterfallLayoutStyle = MultiLayoutStyle.WaterfallStyle(
            2, Rect(20.toDp(), 0, 20.toDp(), 0), 20.toDp(), 20.toDp()
        ), defaultLayoutType = MultiLayoutType.WaterFall
    ) {
    companion object

    /**
     * Matching on id keeps a room's row when its fields change. Full equality then decides whether
     * that row is rebound.
     */
    object EmptyRoomDiff : DiffUtil.ItemCallback<RoomItemUiState>() {
        override fun areItemsTheSame(
            oldItem: RoomItemUiState, newItem: RoomItemUiState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomItemUiState, newItem: RoomItemUiState
        ): Boolean {
            return oldItem == newItem
        }
    }

    class EmptyViewHolder(val binding: HsEmptyRoomWaterfallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Corners and placeholder are set once per holder, not on every bind.
         */
        init {
            binding.image.setRoundCorner(12.toDp())
            binding.image.setDefaultPlaceHolder()
        }

        /**
         * A null item is a Paging placeholder and hides the whole cell. Each flag is set true or
         * false on every bind, so a recycled holder keeps no state from its last room.
         */
        fun bind(data: RoomItemUiState?) {
            itemView.isVisible = data != null
            data?.let {
                binding.image.setImageUrl(it.image)
                binding.tvNew.isVisible = it.isNew
                // Shows only when payType equals 1.
                binding.imgPay.isVisible = it.payType == 1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = HsEmptyRoomWaterfallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = EmptyViewHolder(binding)
        // The position is read when the click happens, not captured at creation, because a
        // recycled holder shows different items.
        holder.itemView.onClick {
            // Outside this range, including NO_POSITION after removal, getItem would throw, so the
            // click is dropped.
            if (holder.bindingAdapterPosition in 0..<itemCount) {
                val item = getItem(holder.bindingAdapterPosition)
                item?.let {
                    onClick(it)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Exposure fires on every attach, so a room scrolled out and back in is reported again. Null
     * placeholders are never reported.
     */
    override fun onViewAttachedToWindow(holder: EmptyViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.bindingAdapterPosition in 0..<itemCount) {
            val item = getItem(holder.bindingAdapterPosition)
            item?.let {
                onExposure(it)
            }
        }
    }
}
