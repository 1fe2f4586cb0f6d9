/*
 * Binds the "likes" entrance row in the message list. The constructor sets up two horizontal rows,
 * one for avatars and one for images, and routes root clicks to the given callback. setData then
 * fills both rows from an UnReadInfo, or shows a plain title when there is nothing to list.
 */
package com.valrinor.hsmessage.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsmessage.R
import com.valrinor.hsmessage.databinding.HsMessageLikeEntranceBinding
import com.valrinor.hsmessage.model.UnReadInfo
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp

class LikeEntranceViewHolder(
    val binding: HsMessageLikeEntranceBinding,
    onClick: (View) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.avatarList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.imgList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.avatarList.addItemDecoration(GapDecoration(4.toDp()))
        // The image row gets a negative gap, while the avatar row above gets a positive 4dp one.
        binding.imgList.addItemDecoration(GapDecoration(-34.toDp()))
        binding.root.onClick {
            onClick(it)
        }
    }

    fun setData(data: UnReadInfo?) {
        // A null UnReadInfo hides the whole row and leaves the rest of the views as they were.
        itemView.isVisible = data != null
        if (data == null) return

        val ctx = itemView.context
        binding.msgIcon.setImageResource(R.drawable.ic_hs_message_entrance_like)
        // Both checks are needed: a positive count with an empty list would make list[0] below
        // throw.
        if (data.totalCount > 0 && data.list.isNotEmpty()) {
            binding.avatarList.isVisible = true
            binding.imgList.isVisible = true
            binding.tvTime.isVisible = true
            // Every view property is set in both branches because the holder is reused for later
            // rows.
            binding.tvContent.paint.isFakeBoldText = false
            binding.tvContent.text =
                ctx.getString(R.string.design_like_people_count, data.totalCount.toString())
            // Uses the first entry's time; a null time shows empty text.
            binding.tvTime.text =
                data.list[0].time?.let { HSFormatUtils.formatDisplayTime(it.toLong()) } ?: ""
            binding.avatarList.adapter =
                MessageAvatarListAdapter(
                    data.list.map {
                        // A missing avatar or image becomes an empty string, so each row keeps one
                        // entry per list item.
                        it.fromUserMini?.avatar ?: ""
                    }
                )
            binding.imgList.adapter =
                MessageImageListAdapter(data.list.map {
                    it.designMini?.image ?: ""
                })

        } else {
            binding.avatarList.isVisible = false
            binding.imgList.isVisible = false
            binding.tvTime.isVisible = false
            binding.tvContent.paint.isFakeBoldText = true
            binding.tvContent.text = stringRes(R.string.profile_main_like_title)
        }
    }
}
