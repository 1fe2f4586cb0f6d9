/*
 * Renders the bottom bar of a web design detail from a WebDesignInfo: like, comment and view
 * counts, the update time, and a like button whose tint follows the liked state. The whole bar
 * stays hidden until isLoadCompleted is true, and clicks on the like button go to the listener
 * passed in.
 */
package com.valrinor.hscommunity.detail.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.LayoutWebDesignDetailBottomBinding
import com.valrinor.hscommunity.detail.uistate.WebDesignInfo
import com.valrinor.hscommunity.detail.uistate.WebDesignInfoDiff
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes

class WebDetailBottomAdapter(private val onLikeClick: View.OnClickListener) : SingleViewAdapter<LayoutWebDesignDetailBottomBinding, WebDesignInfo>(WebDesignInfoDiff) {
    override fun inflaterBinding(from: LayoutInflater, parent: ViewGroup): LayoutWebDesignDetailBottomBinding {
        return LayoutWebDesignDetailBottomBinding.inflate(from, parent, false)
    }

    override fun bind(binding: LayoutWebDesignDetailBottomBinding, data: WebDesignInfo) {
        with(binding) {
            root.isVisible = data.isLoadCompleted
            tvLikeCount.text = HSFormatUtils.formatAmount(data.likeCount)
            tvCommentCount.text = HSFormatUtils.formatAmount(data.commentCount)
            // Replaces every literal {s} in the localized template with updateTime; the false
            // argument keeps the match case-sensitive.
            tvUpdateTime.text = R.string.hs_community_web_detail_update_at.stringRes().replace("{s}",data.updateTime,false)
            tvViewCount.text = data.viewCount
            imgBigLike.onClick(onLikeClick)
            // Liked tints the icon with opaque 0xFFFF5000 and otherwise with opaque white; both
            // branches set the tint, so a reused view never keeps the previous state.
            imgBigLike.imageTintList = ColorStateList.valueOf(if(data.liked)0xFFFF5000.toInt() else 0xFFFFFFFF.toInt())
        }
    }
}
