/*
 * A paging RecyclerView adapter that shows design items in one of two layouts, a full linear row
 * or a compact waterfall card. The layout is chosen for the whole list, not per item, through the
 * layoutType held by the layout delegate. Waterfall holders get their click listeners once, at
 * creation, and look up the current item by adapter position when clicked. Linear holders set
 * their listeners again on every bind, capturing that bind's state and list. Either way, opening a
 * design builds a list from each loaded item's toSnapshot, finds the clicked id in it and hands
 * both to IHSDesignRouter.
 */
package com.valrinor.hsdesigncore.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.IHSDesignApi
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesignapi.model.ReportType
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.ItemHsLinearDesignBinding
import com.valrinor.hsdesigncore.databinding.ItemHsWaterfallDesignBinding
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.state.DesignItemUiState
import com.valrinor.hsdesigncore.utils.setOssImageUrl
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.valrinor.video.VideoConfigParams
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.android.common.value
import com.talvario.appinfo.AppConfig
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.utils.NavUtils
import com.taobao.android.nav.Nav

/**
 * The same delegate instance implements IMultiLayoutAdapter and stores layoutType, so both always
 * see one value. The default argument gives each adapter its own delegate unless one is passed in.
 */
open class DesignFlowPagingAdapter(private val layoutDelegate: MultiLayoutAdapterDelegate = MultiLayoutAdapterDelegate()) :
    PagingDataAdapter<DesignItemUiState, RecyclerView.ViewHolder>(DesignItemDiff),
    IMultiLayoutAdapter by layoutDelegate {
    /**
     * Reads and writes are forwarded explicitly, so callers of the adapter and of the delegate
     * observe the same layout.
     */
    override var layoutType: MultiLayoutType
        get() = layoutDelegate.layoutType
        set(value) { layoutDelegate.layoutType = value }

    /**
     * Every position returns the same type. With layoutType set to Linear, each position reports
     * Linear.ordinal, and onCreateViewHolder maps that number back to Linear.
     */
    override fun getItemViewType(position: Int): Int {
        return this.layoutType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is turned back into the enum by ordinal. This when has no else branch, so
        // adding a constant to MultiLayoutType stops it compiling until a branch is written for
        // it.
        val layoutType = MultiLayoutType.values()[viewType]
        return when (layoutType) {
            MultiLayoutType.Linear -> {
                val binding = ItemHsLinearDesignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinearDesignItemViewHolder(binding)
            }

            MultiLayoutType.WaterFall -> {
                val binding = ItemHsWaterfallDesignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Listeners are attached here rather than in bind, so they must resolve the item
                // at click time from bindingAdapterPosition instead of capturing it.
                WaterfallDesignItemViewHolder(binding).also { vh ->
                    binding.ivDesignImage.onClick {
                        // After a removal, or while an update is pending, the position can fall
                        // outside the list, and getItem would throw for it.
                        if (vh.bindingAdapterPosition !in 0 until itemCount) {
                            return@onClick
                        }
                        // A null item, such as a placeholder, ends the click with nothing done.
                        val designItemState = getItem(vh.bindingAdapterPosition) ?: return@onClick
                        designItemState.beforeDesignClick?.invoke()
                        // Items whose toSnapshot is null or yields an empty id are dropped, so the
                        // index is relative to the filtered list. For loaded items A (id a), B (no
                        // snapshot) and C (id c), clicking C sends [a, c] with index 1. If the
                        // clicked item was dropped, index is -1.
                        val items =
                            snapshot().items.mapNotNull { it.toSnapshot?.invoke() }.filter {
                                it.id.isNotEmpty()
                            }
                        val index = items.indexOfFirst { design ->
                            design.id == designItemState.id
                        }
                        val design: IHSDesignRouter = (ApiCenter.getApi(IHSDesignRouter::class.java))
                        design.toDesignDetail(it.context, designList = items, index = index)
                    }

                    binding.ivDesignLike.onClick {
                        if (vh.bindingAdapterPosition !in 0 until itemCount) {
                            return@onClick
                        }
                        val designItemState = getItem(vh.bindingAdapterPosition) ?: return@onClick
                        designItemState.beforeLikeClick?.invoke()
                        // onLikeClick returns its result synchronously, and the heart animates
                        // only when that result is liked, so unliking never animates.
                        val result = designItemState.onLikeClick.invoke()
                        if (result.isLiked) {
                            HSLikeAnimManager.animView(vh.binding.ivDesignLike)
                        }
                    }

                    // Same list and index as the image click, but the detail screen is asked to
                    // open at comments.
                    binding.ivDesignComment.onClick {
                        if (vh.bindingAdapterPosition !in 0 until itemCount) {
                            return@onClick
                        }
                        val designItemState = getItem(vh.bindingAdapterPosition) ?: return@onClick
                        designItemState.beforeCommentClick?.invoke()
                        val items =
                            snapshot().items.mapNotNull { it.toSnapshot?.invoke() }.filter {
                                it.id.isNotEmpty()
                            }
                        val index = items.indexOfFirst { design ->
                            design.id == designItemState.id
                        }
                        val design: IHSDesignRouter = (ApiCenter.getApi(IHSDesignRouter::class.java))
                        design.toDesignDetail(
                            it.context, designList = items, index = index, toComment = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Holders of other types and null items are left untouched, so such a row keeps whatever it
     * last showed. The list passed is the snapshot at bind time, which linear rows keep for their
     * clicks until they are bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AbsDesignItemViewHolder)?.let {
            getItem(position)?.let { state ->
                it.bind(state, snapshot().items)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition may be NO_POSITION here; getItem would then throw rather than
        // return null, so exposure is skipped for positions outside 0 until itemCount.
        if (holder.bindingAdapterPosition !in 0 until itemCount) return
        val item = getItem(holder.bindingAdapterPosition)
        item?.onExposure?.invoke()
    }

    /**
     * Both holder types bind through this method, which lets onBindViewHolder treat them alike.
     */
    abstract class AbsDesignItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(designItemUiState: DesignItemUiState, lists: List<DesignItemUiState>)
    }

    object DesignItemDiff : DiffUtil.ItemCallback<DesignItemUiState>() {
        /**
         * Identity is by id alone; areContentsTheSame then uses equals to decide whether a row
         * with the same id must be rebound.
         */
        override fun areItemsTheSame(oldItem: DesignItemUiState, newItem: DesignItemUiState): Boolean {
            return oldItem.id == newItem.id;
        }

        override fun areContentsTheSame(oldItem: DesignItemUiState, newItem: DesignItemUiState): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The linear row replaces every listener on each bind, so a recycled holder always acts on the
     * state it shows now.
     */
    class LinearDesignItemViewHolder(val binding: ItemHsLinearDesignBinding) : AbsDesignItemViewHolder(binding.root) {

        /**
         * Placeholder and corner styling is applied once per holder, since it does not depend on
         * the item.
         */
        init {
            binding.ivDesignImage.setDefaultPlaceHolder()
            binding.ivDesignImage.setRoundCorner(12.toDp())
            binding.videoView.setOutlineCorner(12.toDp())
            binding.ivDesignAuthorAvatar.setRoundCorner(14.toDp())
        }

		@SuppressLint("SetTextI18n")
        override fun bind(designItemUiState: DesignItemUiState, lists: List<DesignItemUiState>) {

            // Long presses open the admin tools for the author or the design only when the debug
            // tool is enabled.
            if (AppConfig.debugToolEnable()) {
                binding.ivDesignAuthorAvatar.setOnLongClickListener {
                    ApiCenter.getApi(IHSDesignApi::class.java).showAdminUserTool(designItemUiState.author.id)
                    true
                }

                binding.root.setOnLongClickListener {
                    ApiCenter.getApi(IHSDesignApi::class.java).showAdminDesignTool(designItemUiState.id)
                    true
                }
            }
            // A new follow view is obtained from the profile API and bound on each bind, before
            // its relationship is set further down.
            binding.followView.bindFollowView(
                (ApiCenter.getApi(IHSProfileApi::class.java)).businessViewFactory.obtainFollowView(
                    itemView.context
                )
            )
            binding.followView.setUIStyler(2)
            binding.followView.onClick {
                binding.followView.changeFollow()
            }

            binding.userGroup.onClick {
                val author = designItemUiState.author
                designItemUiState.beforeAvatarClick?.invoke()
                val profile: IHSProfileRouter = ApiCenter.getApi(IHSProfileRouter::class.java)
                profile.toUserProfile(it.context, uid = author.id)
            }

            // One handler serves the video, image and root, so any tap on the row opens the detail
            // at this design. It uses lists captured at this bind, not a fresh snapshot.
            val itemClick = { it: View ->
                designItemUiState.beforeDesignClick?.invoke()
                val items = lists.mapNotNull { it.toSnapshot?.invoke() }.filter {
                    it.id.isNotEmpty()
                }
                val index = items.indexOfFirst { design ->
                    design.id == designItemUiState.id
                }
                val design: IHSDesignRouter = (ApiCenter.getApi(IHSDesignRouter::class.java))
                design.toDesignDetail(it.context, designList = items, index = index)
                Unit
            }

            binding.videoView.onClick(itemClick)

            binding.ivDesignImage.onClick(itemClick)
            binding.root.onClick(itemClick)
            binding.likeGroup.onClick {
                designItemUiState.beforeLikeClick?.invoke()
                val result = designItemUiState.onLikeClick.invoke()
                if (result.isLiked) {
                    HSLikeAnimManager.animView(binding.ivDesignLike)
                }
            }
            binding.ivDesignComment.onClick {
                designItemUiState.beforeCommentClick?.invoke()
                val items = lists.mapNotNull { it.toSnapshot?.invoke() }.filter {
                    it.id.isNotEmpty()
                }
                val index = items.indexOfFirst { design ->
                    design.id == designItemUiState.id
                }
                val design: IHSDesignRouter = (ApiCenter.getApi(IHSDesignRouter::class.java))
                design.toDesignDetail(
                    it.context, designList = items, index = index, toComment = true
                )
            }
            binding.ivDesignShare.onClick {
                designItemUiState.onShareClick?.invoke()
            }
            binding.civDesignContest.onClick {
                val contest = designItemUiState.contest ?: return@onClick
                designItemUiState.beforeCommentClick?.invoke()
                NavUtils.nav(it.context, "designapp://m.designapp.example/contestDetail", "contestId", contest.id)
            }
            // Own designs offer only share; others offer share and report. So index 1 can only be
            // chosen when report is in the list.
            binding.ivDesignMoreAction.onClick {
                CommonWidgetManager.defaultDialogKit().alertSelection(
                    ActivityHelper.getCurrentActivity(), if ((ApiCenter.getApi(IHSProfileApi::class.java))
                                .isMyself(designItemUiState.author.id)
                        ) arrayOf(stringRes(R.string.common_global_share)) else arrayOf(
                        stringRes(R.string.common_global_share), stringRes(R.string.common_global_report)
                    ), ""
                ) { index ->
                    designItemUiState.beforeActionClick?.invoke(index)
                    // beforeActionClick runs first with the raw index. Index 0 shares and index 1
                    // opens the report screen for this design and its author.
                    when (index) {
                        0 -> {
                            designItemUiState.onShareClick?.invoke()
                        }

                        1 -> {
                            val design: IHSDesignRouter = (ApiCenter.getApi(IHSDesignRouter::class.java))
                            design.toDesignReport(
                                it.context, reportType = ReportType.Design, itemId = designItemUiState.id, uid = designItemUiState.author.id
                            )
                        }
                    }
                    return@alertSelection
                }
            }

            // The author's id, avatar and name go in the extras of the medal list navigation.
            binding.medelGroupItemView.onClick {
				designItemUiState.toMedal?.invoke()
                val bundle = Bundle()
                bundle.putString("uid", designItemUiState.author.id)
                bundle.putString("avatar", designItemUiState.author.avatar)
                bundle.putString("name", designItemUiState.author.name)
                Nav.from(it.context).withExtras(bundle).toUri("designapp://m.designapp.example/medelsList")
            }

            binding.followView.setRelationship(
                RelationshipModel(
                    designItemUiState.author.id, designItemUiState.author.isFollowing, 0
                )
            )
            // The follow button is hidden once the author is already followed.
            binding.followView.isVisible = !designItemUiState.author.isFollowing
            binding.tvDesignAuthorName.setSearchKeyBoldInText(designItemUiState.author.name, designItemUiState.searchKey)
            binding.tvDesignTitle.setSearchKeyBoldInText(designItemUiState.title, designItemUiState.searchKey)
            binding.tvDesignDesc.setSearchKeyBoldInText(designItemUiState.description, designItemUiState.searchKey)
            binding.tvDesignTitle.isVisible = designItemUiState.title.isNotEmpty()
            binding.tvDesignDesc.isVisible = designItemUiState.description.isNotEmpty()
            binding.ivDesignAuthorAvatar.setImageUrl(designItemUiState.author.avatar)
            binding.ivDesignAuthorVip.isVisible = designItemUiState.author.isVip
            // Medal data is only set when present; the medal view is hidden otherwise so a
            // recycled row does not keep the previous author's medal.
            binding.medelGroupItemView.isVisible = designItemUiState.author.userMedal != null
            designItemUiState.author.userMedal?.let {
                binding.medelGroupItemView.setMedalData(it)
            }
            binding.tvDesignTime.text = designItemUiState.displayTime
            binding.ivDesignAuthorHeroStyler.isVisible = designItemUiState.author.isHero
            // A ".mp4" suffix on the image field selects video playback. Otherwise the image is
            // shown and the video view is released, so a recycled row does not keep the previous
            // item's video.
            if (designItemUiState.image.endsWith(".mp4")) {
                binding.videoView.setUp(VideoConfigParams(designItemUiState.image))
                binding.ivDesignImage.isVisible = false
                binding.videoView.isVisible = true
            } else {
                binding.ivDesignImage.setOssImageUrl(designItemUiState.image)
                binding.ivDesignImage.isVisible = true
                binding.videoView.isVisible = false
                binding.videoView.release()
            }

            binding.ivDesignFeatured.isVisible = designItemUiState.isFeatured
            // The contest chip needs both isAppDesign and a contest. Its name falls back to ""
            // when there is no contest.
            binding.civDesignContest.isVisible =
                designItemUiState.isAppDesign && designItemUiState.contest != null
            binding.civDesignContest.setContestName(designItemUiState.contest?.name ?: "")
            binding.ivDesignLike.setImageResource(
                if (designItemUiState.liked) R.drawable.hs_icon_like_selected else R.drawable.hs_icon_like
            )
            binding.tvAwardIcon.isVisible = designItemUiState.contest?.isAwarded.value()
            // The award icon's background and text change only when a contest exists. The rank
            // number is shown only for AwardType.TOP; any other award type clears the text.
            designItemUiState.contest?.let {
                binding.tvAwardIcon.setBackgroundResource(it.awardType.iconResource)
                if (it.awardType == AwardType.TOP) {
                    binding.tvAwardIcon.text = it.rank.toString()
                } else {
                    binding.tvAwardIcon.text = ""
                }
            }
            binding.tvDesignLikeCount.text = designItemUiState.likeCount
            binding.tvDesignCommentCount.text = designItemUiState.commentCount
            // caseFrom 1 shows the PC icon, and any other value shows the phone icon.
            binding.ivDesignFrom.setImageResource(if (designItemUiState.caseFrom == 1) R.drawable.hs_ic_pc else R.drawable.hs_ic_phone)
        }

        // Highlights the first case-insensitive match of the search key in the text
        @SuppressLint("SetTextI18n")
        fun TextView.setSearchKeyBoldInText(name: String, searchKey: String) {
            // indexOf with an empty key returns 0, so the isNotBlank check is what stops an empty
            // or blank key from being highlighted. For the name "Blue Room" and the key "room",
            // startIndex is 5 and the span covers 5 until 9.
            val startIndex = name.indexOf(searchKey, ignoreCase = true)
            this.text = if (startIndex >= 0 && searchKey.isNotBlank()) {
                val spannableString = SpannableString(name)
                spannableString.setSpan(
                    TextAppearanceSpan(this.context, R.style.HSSearchTitleTextStyle),
                    startIndex,
                    startIndex + searchKey.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString
            } else {
                name
            }
        }
    }

    /**
     * The waterfall card only sets visuals in bind, because its clicks were wired in
     * onCreateViewHolder.
     */
    class WaterfallDesignItemViewHolder(val binding: ItemHsWaterfallDesignBinding) :
        AbsDesignItemViewHolder(binding.root) {

        init {
            binding.ivDesignImage.setDefaultPlaceHolder()
            binding.ivDesignImage.setRoundCorner(12.toDp())
        }

        override fun bind(designItemUiState: DesignItemUiState, lists: List<DesignItemUiState>) {
            binding.ivDesignImage.setOssImageUrl(designItemUiState.image)
            // The winner badge needs isAppDesign together with the contest's isAwarded.
            binding.tvDesignWinnerBadge.isVisible =
                (designItemUiState.isAppDesign && designItemUiState.contest?.isAwarded.value())
            binding.ivDesignFeatured.isVisible = designItemUiState.isFeatured
            binding.ivDesignLike.setImageResource(
                if (designItemUiState.liked) R.drawable.hs_icon_like_selected else R.drawable.hs_icon_like
            )

            binding.tvDesignLikeCount.text = designItemUiState.likeCount
            binding.tvDesignCommentCount.text = designItemUiState.commentCount
        }
    }
}
