/*
 * Binds one WebDesignInfo into a single header view, through SingleViewAdapter with
 * WebDesignInfoDiff. The header shows the title, description, like count, a video or image cover,
 * the merged tag flow, the first contest's award block and a featured badge. Listeners that only
 * touch views are wired once in inflaterBinding, while bind wires the click handlers that need the
 * current data. The adapter-level started flag is shared across binds, so autoplay happens at most
 * once. Detaching the view pauses the video.
 */
package com.valrinor.hscommunity.detail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONArray
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.constants.SchemeConstants
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.BindingAdapter.BindingViewHolder
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.LayoutWebDesignDetailHeaderBinding
import com.valrinor.hscommunity.detail.uistate.WebDesignInfo
import com.valrinor.hscommunity.detail.uistate.WebDesignInfoDiff
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesignapi.model.toAwardType
import com.valrinor.video.VideoConfigParams
import com.talvario.android.common.onClick
import com.talvario.android.common.openBrowser
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp
import com.talvario.android.common.toJSON
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.NavUtils

class WebDetailHeaderAdapter(
        private val onPhotoClick: (url: String) -> Unit
) : SingleViewAdapter<LayoutWebDesignDetailHeaderBinding, WebDesignInfo>(WebDesignInfoDiff) {

    /**
     * Becomes true the first time an .mp4 cover is bound, so later rebinds reuse the player
     * without calling start again; nothing in this class sets it back to false.
     */
    var started = false

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): BindingViewHolder<LayoutWebDesignDetailHeaderBinding> {
        Log.e("WebDetailHeaderAdapter", "onCreateViewHolder")
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Runs once per inflated binding, so setup here does not depend on any WebDesignInfo. The
     * video change listener copies each text it reports into tvCoverTag.
     */
    override fun inflaterBinding(
            from: LayoutInflater, parent: ViewGroup
    ): LayoutWebDesignDetailHeaderBinding {
        Log.e("WebDetailHeaderAdapter", "inflaterBinding")
        return LayoutWebDesignDetailHeaderBinding.inflate(from, parent, false).apply {
            llStartWithRoom.setAspectRatio(0.18018018018018017)
            llStartWithRoom.setOutlineCorner(8.toDp())
            llStartWithRoom.onClick {
                SchemeConstants.getWebUrl().openBrowser(it.context)
            }
            videoView.setChangeListener {
                tvCoverTag.text = it
            }
        }
    }

    override fun bind(
            binding: LayoutWebDesignDetailHeaderBinding, data: WebDesignInfo
    ) {
        Log.e("WebDetailHeaderAdapter", "bind$data")
        // An empty name or description hides its TextView with GONE instead of leaving a blank
        // line.
        binding.tvTitle.visibility = if (data.name.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTitle.text = data.name

        binding.tvSubTitle.visibility =
                if (data.description.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSubTitle.text = data.description

        binding.tvLike.text =
                binding.root.context.getString(
                        R.string.community_number_like,
                        HSFormatUtils.formatAmount(data.likeCount)
                )
        binding.tvLike.setTextColor(Color.BLACK)
        binding.tvLike.onClick {
            // Opens the like list for this case, passing the like count as a string and a fixed
            // caseFrom of "1".
            NavUtils.nav(
                    binding.root.context,
                    "valrinor://m.valrinor.com/feedDetailLikeList",
                    "itemId",
                    data.caseId,
                    "count",
                    "${data.likeCount}",
                    "caseFrom",
                    "1",
            )
        }

        // Each addAll at index 0 pushes earlier entries back, so the final order is projectTags,
        // stylerTags, then tags. For example, tags [a], stylerTags [s] and projectTags [p] give
        // [p, s, a].
        val tagList = data.tags.toJSON() as JSONArray
        tagList.addAll(0, data.stylerTags)
        tagList.addAll(0, data.projectTags)

        // Only the ".mp4" suffix selects the video path, and endsWith is case-sensitive, so
        // "x.MP4" goes down the image path.
        if (data.coverUrl.endsWith(".mp4")) {
            binding.videoView.apply {
                setUp(VideoConfigParams(data.coverUrl, false))
            }
            binding.imgCover.isVisible = false
            binding.videoView.isVisible = true
            binding.tvCoverTag.isVisible = true
            // Starts playback on the first video bind only, so rebinding after a diff does not
            // restart the video.
            if (started.not()) {
                started = true
                binding.videoView.start()
            }
        } else {
            binding.imgCover.setImageUrl(data.coverUrl)
            binding.imgCover.isVisible = true
            binding.videoView.isVisible = false
            // Releases the player when the cover is an image, so no video keeps running behind the
            // visible image.
            binding.videoView.release()
            binding.tvCoverTag.isVisible = false
        }
        binding.imgCover.setImageUrl(data.coverUrl)
        binding.imgCover.onClick {
            onPhotoClick.invoke(data.coverUrl)
        }
        // Only the first contest is used. A non-awarded contest is put at index 0 of tagList, so
        // with the example above it gives [c, p, s, a].
        if (data.contests.isNullOrEmpty().not()) {
            val contest = data.contests!![0]
            // A contest without an award is shown as a tag instead of award info
            if (contest.isAwarded.not()) {
                tagList.add(0, contest)
            }
            // The award type, colour and icon are set even when the contest is not awarded; in
            // that case only the visibility flags hide them.
            val prize = contest.awardType.toAwardType()
            binding.llAwardInfo.isVisible = contest.isAwarded
            binding.tvAwardType.isVisible = contest.isAwarded
            binding.tvAwardType.text = prize.getDisplayName(contest.rank)
            binding.tvAwardType.setBackgroundTintList(ColorStateList.valueOf(prize.displayColor))
            binding.tvContestTag.text = contest.title
            binding.tvAwardIcon.isVisible = contest.isAwarded
            // Only the TOP award shows the numeric rank on its icon; every other award type shows
            // empty text.
            binding.tvAwardIcon.text = if (prize == AwardType.TOP) contest.rank.toString() else ""
            binding.tvAwardIcon.setBackgroundResource(prize.iconResource)
            // A contest with a null id does nothing when tapped.
            binding.tvContestTag.onClick {
                contest.id?.let { id ->
                    toContestDetail(id)
                }
            }
        } else {
            // With null or empty contests, the award block is hidden and no contest tag is added.
            binding.llAwardInfo.isVisible = false
        }
        binding.tagFlow.setLabelData(tagList)
        binding.imgFeatured.visibility = if (data.isFeatured) View.VISIBLE else View.GONE
    }

    /**
     * Sends the click_contest_tag analytics event with contest_id first and then navigates. If
     * there is no current activity, the event is still tracked but no navigation happens.
     */
    fun toContestDetail(id: String) {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["contest_id"] = id
        AnalyticsUtils.getInstance()
                .trackClickEvent(
                        "community_detail_design",
                        "click_contest_tag",
                        hashMap
                )
        ActivityHelper.getCurrentActivity()?.let {
            NavUtils.nav(
                    it,
                    "valrinor://m.valrinor.com/contestDetail",
                    "contestId",
                    id
            )
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayoutWebDesignDetailHeaderBinding>) {
        super.onViewAttachedToWindow(holder)
        Log.e("WebDetailHeaderAdapter", "onViewAttachedToWindow")
    }

    /**
     * Pauses before super so the video stops as soon as the header scrolls off. Nothing here
     * resumes it when the view is attached again.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<LayoutWebDesignDetailHeaderBinding>) {
        holder.binding.videoView.pause()
        super.onViewDetachedFromWindow(holder)
        Log.e("WebDetailHeaderAdapter", "onViewDetachedFromWindow")
    }

    override fun onViewRecycled(holder: BindingViewHolder<LayoutWebDesignDetailHeaderBinding>) {
        super.onViewRecycled(holder)
        Log.e("WebDetailHeaderAdapter", "onViewRecycled")
    }
}
