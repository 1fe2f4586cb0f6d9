/*
 * Shows winning design images as a looping carousel: with more than one design, getItemCount
 * reports Int.MAX_VALUE and binding wraps the adapter position back into the list with a modulo.
 * Tapping an image opens design detail over snapshots of the whole list, starting at that design.
 * Each card carries a badge styled from its first contest's award type.
 */
package com.valrinor.hsdesign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.allemex.businessimpl.widget.BindingAdapter.BindingViewHolder
import com.valrinor.hsdesign.databinding.LayoutContestDetailWinnerCardItemBinding
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.toSnapshot
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class AwardItemAdapter(private val context : Context, val list: List<DesignBean>) :
    RecyclerView.Adapter<BindingViewHolder<LayoutContestDetailWinnerCardItemBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<LayoutContestDetailWinnerCardItemBinding> {
        val binding = LayoutContestDetailWinnerCardItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).apply {
            ivWinningDesignImage.setDefaultPlaceHolder()
            ivWinningDesignImage.setRoundCorner(16.toDp())
        }

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<LayoutContestDetailWinnerCardItemBinding>, position: Int) {
        // Example: with 3 designs, position 7 gives 7 % 3 = 1, the second design; with one design
        // the count is 1, so only position 0 occurs.
        val item = list[position % list.size]
        // indexOf returns the first entry equal to item, so equal duplicates open at the first
        // one's index.
        holder.binding.ivWinningDesignImage.onClick {
            (ApiCenter.of<IHSDesignRouter>()).toDesignDetail(
                context,
                list.map { it.toSnapshot() },
                list.indexOf(item),
                false
            )
        }

        // The badge is hidden when contests is null, empty, or starts with a null entry.
        holder.binding.tvAwardIcon.isVisible = item.contests?.firstOrNull() != null
        
        // Text is cleared for non-TOP awards so a recycled card does not keep an earlier rank.
        item.contests?.firstOrNull()?.let {
            holder.binding.tvAwardIcon.setBackgroundResource(it.getAwardTypeEnum().iconResource)
            if(it.getAwardTypeEnum() == AwardType.TOP) {
                holder.binding.tvAwardIcon.text = it.rank.toString()
            }else{
                holder.binding.tvAwardIcon.text = ""
            }
        }
        holder.binding.ivWinningDesignImage.setImageUrl(item.image)
    }

    /**
     * Lists of 0 or 1 report their real size, so an empty list never reaches the modulo in
     * binding, which would divide by zero.
     */
    override fun getItemCount(): Int {
        return if (list.size > 1) {
            Int.MAX_VALUE
        } else {
            list.size
        }
    }
}
