/*
 * Shows a list of RenderInfo entries, each as a rounded card holding either an inline video or a
 * cover image, depending on substrings in renderType. Tapping a pano or video card opens its link
 * through Nav, and tapping any other card passes its cover URL to onPhotoClick. updateData
 * replaces the whole list, and a detached card pauses its video.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allemex.businessimpl.widget.BindingAdapter
import com.allemex.businessimpl.widget.BindingAdapter.BindingViewHolder
import com.allemex.businessimpl.widget.BindingAdapter.GetPosition
import com.valrinor.hscommunity.databinding.LayoutRenderItemBinding
import com.valrinor.hscommunity.detail.uistate.RenderInfo
import com.valrinor.video.VideoConfigParams
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class WebDetailShowCaseAdapter(
    private val onPhotoClick: (url: String) -> Unit
) : BindingAdapter<LayoutRenderItemBinding, RenderInfo>(emptyList()) {

    /**
     * Both the image and the video get 16dp corners, so the card keeps the same shape whichever
     * one is shown.
     */
    override fun onCreateBinding(parent: ViewGroup): LayoutRenderItemBinding {
        return LayoutRenderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                coverImage.setDefaultPlaceHolder()
                coverImage.setRoundCorner(16.toDp())
                videoView.setOutlineCorner(16.toDp())
            }
    }

    override fun onBind(binding: LayoutRenderItemBinding, data: RenderInfo, position: GetPosition) {
        binding.tvDesc.text = data.description
        binding.tvDesc.isVisible = data.description.isNullOrBlank().not()
        binding.llSpaceName.isVisible = data.title.isNullOrBlank().not()
        binding.tvTitle.text = data.title ?: ""
        // Matching is by substring and the checks are independent. For example, "pano_video" plays
        // as a video but also shows the "720°" tag.
        val isPlan720 = (data.renderType?.contains("pano") == true)
        val isVideo = (data.renderType?.contains("video") == true)
        if (isVideo) {
            // A null link is passed as an empty string rather than skipping setup.
            binding.videoView.setUp(VideoConfigParams(data.link ?: ""))
            binding.videoView.isVisible = true
            binding.coverImage.isVisible = false
        } else {
            // Releases any player left from an earlier video item in this recycled holder before
            // it shows an image.
            binding.videoView.release()
            binding.coverImage.setImageUrl(data.coverUrl)
            binding.coverImage.isVisible = true
            binding.videoView.isVisible = false
        }
        // Pano and video cards open data.link through Nav, while plain images hand the cover URL,
        // or "" when it is null, to onPhotoClick.
        binding.coverImage.onClick {
            if (isPlan720 || isVideo) {
                Nav.from(binding.root.context).toUri(data.link)
            } else {
                onPhotoClick.invoke(data.coverUrl ?: "")
            }
        }
        // The cover tag is visible only for pano items.
        binding.tvCoverTag.isVisible = isPlan720
        binding.tvCoverTag.text = if (isPlan720) "720°" else "Video"
    }

    /**
     * Replaces the backing list with a copy and redraws everything, with no diffing.
     */
    override fun updateData(data: List<RenderInfo>) {
        list = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Pauses the video once the card leaves the window, so off-screen items do not keep playing.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<LayoutRenderItemBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.videoView.pause()
    }
}
