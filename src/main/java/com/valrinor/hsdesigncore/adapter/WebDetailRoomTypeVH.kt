/*
 * A RecyclerView view holder that draws one design feed card from a DesignItemUiState and turns
 * taps on it into router calls and state callbacks. bind fills the text, avatar, media, badges and
 * counters on every rebind and sets all the click handlers. The image, video and root taps share
 * setOnClick, and the comment icon uses the same steps. Each of them rebuilds snapshots from the
 * whole list so that the detail screen opens at this item's position. Most handlers call the
 * matching before* callback on the state first and then act.
 */
package com.valrinor.hsdesigncore.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesignapi.model.ReportType
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.ItemFeedListBinding
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.utils.setOssImageUrl
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.video.VideoConfigParams
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.sharedApp
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.android.common.value
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.utils.NavUtils

/**
 * Corner and placeholder styling does not depend on the item, so it is applied once when the
 * holder is created, not on each bind.
 */
class WebDetailRoomTypeVH(val binding: ItemFeedListBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            ivDesignImage.setDefaultPlaceHolder()
            ivDesignImage.setRoundCorner(12.toDp())
            videoView.setOutlineCorner(12.toDp())
            ivDesignAuthorAvatar.setRoundCorner(14.toDp())
        }
    }

    /**
     * Items whose snapshot id is null or empty are dropped before the index is searched. If this
     * item's own id is empty, indexOfFirst returns -1 and that value goes to the router unchanged.
     */
    fun setOnClick(
        view: View,
        designItemUiState: DesignItemUiState,
        lists: List<DesignItemUiState>
    ) {
        view.onClick {
            designItemUiState.beforeDesignClick?.invoke()
            // Index is looked up in the filtered snapshot list passed to the router
            val snapshots = lists.map {
                it.toSnapshot()
            }.filterNot { it.id.isNullOrEmpty() }
            (sharedApp<IHSDesignRouter>()).toDesignDetail(view.context, snapshots, snapshots.indexOfFirst { it.id == designItemUiState.id })
        }
    }
    fun bind(designItemUiState: DesignItemUiState, lists: List<DesignItemUiState>) {
        // This card type never shows the follow control.
        binding.followView.visibility = View.GONE
        binding.userGroup.onClick {
            designItemUiState.beforeAvatarClick?.invoke()
            (sharedApp<IHSProfileRouter>()).toUserProfile(
                it.context,
                designItemUiState.author.id
            )
        }
        // The video, the image and the whole card all open the same detail screen. Taps on the
        // media views go to their own listeners, not the root's.
        setOnClick(binding.videoView, designItemUiState = designItemUiState, lists)
        setOnClick(binding.ivDesignImage, designItemUiState = designItemUiState, lists)
        setOnClick(binding.root, designItemUiState = designItemUiState, lists)
        binding.likeGroup.onClick {
            designItemUiState.beforeLikeClick?.invoke()
            // onLikeClick returns the updated state. The like animation plays only when the tap
            // leaves the design liked, not when it unlikes.
            if (designItemUiState.onLikeClick().isLiked) {
                HSLikeAnimManager.animView(binding.ivDesignLike)
            }
        }

        binding.ivDesignComment.onClick {
            designItemUiState.beforeCommentClick?.invoke()
            val snapshots = lists.map {
                it.toSnapshot()
            }.filterNot { it.id.isNullOrEmpty() }
            (sharedApp<IHSDesignRouter>()).toDesignDetail(it.context, snapshots, snapshots.indexOfFirst { it.id == designItemUiState.id }, toComment = true)
        }

        binding.ivDesignShare.onClick {
            designItemUiState.onShareClick?.invoke()
        }

        binding.civDesignContest.onClick {
            // If the card has no contest, the tap ends here without calling any callback or
            // navigating.
            val contest = designItemUiState.contest ?: return@onClick
            designItemUiState.beforeCommentClick?.invoke()
            NavUtils.nav(
                it.context,
                "designapp://m.designapp.example/contestDetail",
                "contestId",
                contest.id
            )
        }

        // The author sees only Share, and everyone else sees Share and Report. So selection index
        // 1, the report route, can only come from another user's design.
        binding.ivDesignMoreAction.onClick { view ->
            CommonWidgetManager.defaultDialogKit().alertSelection(
                ActivityHelper.getCurrentActivity(),
                if (sharedApp<IHSProfileApi>().isMyself(designItemUiState.author.id)) arrayOf(
                    stringRes(R.string.common_global_share),
                ) else arrayOf(
                    stringRes(R.string.common_global_share),
                    stringRes(R.string.common_global_report)
                ),
                "",
            ) {
                // beforeActionClick receives the chosen index before the share or report action
                // runs.
                designItemUiState.beforeActionClick?.invoke(it)
                when (it) {
                    0 -> {
                        designItemUiState.onShareClick?.invoke()
                    }

                    1 -> {
                        (sharedApp<IHSDesignRouter>()).toDesignReport(
                            view.context,
                            ReportType.Design,
                            designItemUiState.id,
                            designItemUiState.author.id
                        )
                    }
                }
            }
        }

        binding.tvDesignAuthorName.setSearchKeyBoldInText(designItemUiState.author.name, designItemUiState.searchKey)
        binding.tvDesignTitle.setSearchKeyBoldInText(designItemUiState.title, designItemUiState.searchKey)
        // An empty title hides its row so it leaves no blank space.
        binding.tvDesignTitle.visibility = if (designItemUiState.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivDesignAuthorAvatar.setImageUrl(designItemUiState.author.avatar)
        binding.ivDesignAuthorVip.isVisible = designItemUiState.author.isVip
        binding.tvDesignTime.text = designItemUiState.displayTime
        binding.ivDesignAuthorHeroStyler.isVisible = designItemUiState.author.isHero


        val image = designItemUiState.image
        // The check is a case-sensitive suffix test. "tour.mp4" goes to the video path, while
        // "tour.MP4" or "room.jpg" loads as an image.
        if (image.endsWith(".mp4"))
        {
            binding.videoView.setUp(VideoConfigParams(designItemUiState.image))
            binding.ivDesignImage.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
        }else{
            binding.ivDesignImage.setOssImageUrl(designItemUiState.image)
            binding.ivDesignImage.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            // Holders are recycled, so a holder that last showed a video releases its player when
            // it is rebound to an image.
            binding.videoView.release()
        }
        binding.ivDesignFeatured.visibility = if (designItemUiState.isFeatured) View.VISIBLE else View.GONE
        // The contest chip appears only for app designs that have a contest. Its name is still set
        // every time and is empty when there is no contest.
        binding.civDesignContest.visibility = if (designItemUiState.isAppDesign && designItemUiState.contest != null) View.VISIBLE else View.GONE
        val contest = designItemUiState.contest
        binding.civDesignContest.setContestName(contest?.name.orEmpty())

        binding.ivDesignLike.setImageResource(if (designItemUiState.liked) R.drawable.hs_icon_like_selected else R.drawable.hs_icon_like)
        // The award icon is visible only when value() on the contest's nullable isAwarded yields
        // true.
        binding.tvAwardIcon.visibility = if (designItemUiState.contest?.isAwarded.value()) View.VISIBLE else View.GONE
        designItemUiState.contest?.let {
            binding.tvAwardIcon.setBackgroundResource(it.awardType.iconResource)
            // TOP awards show the rank as text, so rank 3 shows "3". Other award types clear the
            // text so that a rank from a recycled card does not remain.
            if (it.awardType == AwardType.TOP) {
                binding.tvAwardIcon.text = "${it.rank}"
            } else {
                binding.tvAwardIcon.text = ""
            }
        }

        binding.tvDesignLikeCount.text = designItemUiState.likeCount
        binding.tvDesignCommentCount.text = designItemUiState.commentCount
        // A caseFrom of 1 shows the PC icon, and any other value shows the phone icon.
        binding.ivDesignFrom.setImageResource(if (designItemUiState.caseFrom == 1) R.drawable.hs_ic_pc else R.drawable.hs_ic_phone)
    }

    /**
     * Only the first case-insensitive match is styled. For the name "Modern Loft" and the key
     * "loft", index is 7 and the span covers 7 to 11.
     */
    fun TextView.setSearchKeyBoldInText(name: String, searchKey: String) {
        val index = name.indexOf(searchKey, ignoreCase = true) // 不区分大小写
        // indexOf with an empty key returns 0, so the blank check is what sends an empty or
        // whitespace-only key to the plain-text branch.
        if (index >= 0 && searchKey.isNotBlank()) {
            val update = SpannableString(name)
            update.setSpan(
                TextAppearanceSpan(context, R.style.HSSearchTitleTextStyle),
                index,
                index + searchKey.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = update
        } else {
            text = name
        }
    }

}
