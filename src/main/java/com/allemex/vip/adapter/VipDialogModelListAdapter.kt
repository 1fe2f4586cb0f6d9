/*
 * Endless carousel adapter that repeats a cycle of one before-and-after animation card followed by
 * one card per model item. The view type and the data index both come from the position modulo
 * data.size + 1. Attach and detach events start and stop the animation card's animator.
 */
package com.allemex.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allemex.vip.databinding.HsVipItemRenderAnimBinding
import com.allemex.vip.databinding.HsVipModelCardBinding
import com.allemex.vip.model.VipModelItemData

class VipDialogModelListAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<VipModelItemData> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // With 3 items the cycle length is 4: positions 0 and 4 are animation cards, and 1 to 3
        // and 5 to 7 are model cards. With no items every position is an animation card.
        return if (position % (data.size + 1) == 0) {
            0
        }else{
            1
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VipDialogRenderAnimViewHolder) {
            holder.onDetach()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VipDialogRenderAnimViewHolder) {
            holder.onAttach()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            VipDialogRenderAnimViewHolder(HsVipItemRenderAnimBinding.inflate(LayoutInflater.from(context), parent, false))
        }else{
            VipDialogModelViewHolder(HsVipModelCardBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<VipModelItemData>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemCount = data.size + 1
        if (holder is VipDialogModelViewHolder && data.size > 0) {
            // Subtracting one skips the animation slot, so position 5 with 3 items maps to
            // data[0].
            holder.setData(data[position % itemCount - 1])
        }
    }
}
