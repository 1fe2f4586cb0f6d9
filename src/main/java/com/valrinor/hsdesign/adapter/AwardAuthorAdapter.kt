/*
 * Binds each DesignBean to an author-info row showing avatar, name, modified time, comment count,
 * VIP badge and like state. Avatar and comment taps route to the profile and design-detail
 * screens, and like taps go through HSLikeManager.toggleLike. When the context is a
 * LifecycleOwner, the adapter also collects HSLikeManager.likeEvent. onLikeStatusUpdate then
 * writes each new like state into the adapter's list and redraws the matching row if it is on
 * screen. It finds that row through the RecyclerView kept in host between attach and detach.
 */
package com.valrinor.hsdesign.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.widget.BindingAdapter
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.LayoutItemDesignAuthorInfoBinding
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AwardAuthorAdapter(private val context: Context, list: List<DesignBean>) :
    BindingAdapter<LayoutItemDesignAuthorInfoBinding, DesignBean>(list) {

    /**
     * Collection runs in the owner's lifecycleScope, so it stops when that scope ends; with a
     * non-lifecycle context no events are collected and rows change only when rebound.
     */
    init {
        //注册设计点赞订阅
        if (context is LifecycleOwner) {
            context.lifecycleScope.launch {
                HSLikeManager.likeEvent.collect(::onLikeStatusUpdate)
            }
        }
    }

    /**
     * Placeholder and the 14dp rounded corner are applied once per created binding, so onBind does
     * not repeat them for recycled rows.
     */
    override fun onCreateBinding(parent: ViewGroup): LayoutItemDesignAuthorInfoBinding {
        return LayoutItemDesignAuthorInfoBinding.inflate(
            LayoutInflater.from(context), parent, false
        ).apply {
            imgAvatar.setDefaultPlaceHolder()
            imgAvatar.setRoundCorner(14.toDp())
        }
    }

    override fun onBind(
        binding: LayoutItemDesignAuthorInfoBinding,
        currentDesign: DesignBean,
        position: GetPosition
    ) {
        // A missing author gives an empty string both for the avatar URL and for the profile id
        // passed on click.
        binding.imgAvatar.setImageUrl(currentDesign.author?.avatar ?: "")
        binding.imgAvatar.onClick {
            (ApiCenter.of<IHSProfileRouter>()).toUserProfile(
                context, currentDesign.author?.id ?: ""
            )
        }
        binding.tvDesignAuthorName.text = currentDesign.author?.fullName() ?: ""
        binding.tvWinningDesignModifiedTime.text = HSFormatUtils.formatTime(currentDesign.modified)
        binding.tvWinningDesignCommentCount.text =
            HSFormatUtils.formatAmount(currentDesign.commentCount)

        // The badge shows only when stylerMemberShip is exactly true; a null author or null flag
        // hides it.
        binding.ivWinningDesignAuthorVip.visibility =
            if (currentDesign.author?.stylerMemberShip == true) View.VISIBLE else View.GONE


        // Opens detail with a one-element snapshot list at index 0, so only this design is
        // reachable from the comment icon.
        binding.ivWinningDesignComment.onClick {
            (ApiCenter.of<IHSDesignRouter>())
                .toDesignDetail(
                    context,
                    listOf(currentDesign.toSnapshot()),
                    0,
                    true
                )
        }


        //更新点赞ui
        updateLikeStatus(binding, currentDesign.liked, currentDesign.likeCount)
        //设置点赞点击事件
        binding.ivWinningDesignLike.onClick {
            // The bound item is captured when the row is bound, so its like fields can be stale.
            // The entry is therefore re-read from the list, which onLikeStatusUpdate keeps
            // current, falling back to the captured item when the id is null or absent. Example:
            // bound as liked=false, count 3; an event stores liked=true, count 4; a tap then
            // toggles from true/4, not false/3.
            val id = currentDesign.id ?: ""
            val latest = list.firstOrNull { it.id != null && it.id == currentDesign.id } ?: currentDesign
            val likeStatus = HSLikeManager.toggleLike(
                LikeStatusModel(
                    id,
                    latest.liked,
                    latest.likeCount,
                    latest.caseFrom
                )
            )
            // The animation plays only when the toggle ends in the liked state, not on unlike.
            if (likeStatus.isLiked) {
                HSLikeAnimManager.animView(binding.ivWinningDesignLike)
            }
        }
    }

    /**
     * A liked row gets the selected drawable with tint cleared so its own colours show; an unliked
     * row gets the plain icon tinted white.
     */
    fun updateLikeStatus(
        binding: LayoutItemDesignAuthorInfoBinding,
        liked: Boolean,
        likeCount: Int
    ) {
        binding.ivWinningDesignLike.setImageResource(
            if (liked) R.drawable.hs_icon_like_selected else R.drawable.hs_icon_like
        )
        binding.ivWinningDesignLike.imageTintList =
            if (liked) null else ColorStateList.valueOf(Color.WHITE)
        binding.tvWinningDesignLikeCount.text = HSFormatUtils.formatAmount(likeCount)
    }

    /**
     * This stays null while detached, and then onLikeStatusUpdate only updates the list and leaves
     * redrawing to the next bind.
     */
    private var host: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        host = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        host = null
    }

    /**
     * The first entry whose id matches is replaced by a copy carrying the new count and flag; an
     * index of -1 means no match, and nothing happens. Rows off screen pick up the stored values
     * on their next bind.
     */
    fun onLikeStatusUpdate(likeStatusModel: LikeStatusModel) {
        list.indexOfFirst { it.id == likeStatusModel.id }.takeIf { it >= 0 }?.also {
            val orig = list[it]
            val likeCount = likeStatusModel.likeCount
            val isLiked = likeStatusModel.isLiked
            (list as MutableList<DesignBean>)[it] =
                orig.copy(likeCount = likeCount, liked = isLiked)
            // findViewHolderForAdapterPosition returns null for rows not laid out, so only a
            // visible row is redrawn here.
            val vh = host?.findViewHolderForAdapterPosition(it) as BindingViewHolder<*>?
            (vh?.binding as? LayoutItemDesignAuthorInfoBinding)?.let { binding ->
                updateLikeStatus(
                    binding,
                    likeStatusModel.isLiked,
                    likeStatusModel.likeCount
                )
            }
        }
    }
}
