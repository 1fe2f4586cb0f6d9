/*
 * Shows a user's design works as a paged RecyclerView list, either as linear cards or as a grid,
 * depending on layoutType held in the shared MultiLayoutAdapterDelegate. Paging supplies
 * UserDesignItemUiState items. onCreateViewHolder builds the holder for the current mode and wires
 * its click handlers once; each handler looks up the item from bindingAdapterPosition at click
 * time, logs an analytics event under utPageName, then calls UserDesignWorkActions or navigates.
 * bind sets each row's content and visibility, switching between a draft entry and a design card.
 * The onAccessed and onExposure callbacks report binding and window attachment back to the item
 * state.
 */
package com.valrinor.hsprofile.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesignapi.IHSDesignApi
import com.valrinor.hsdesignapi.IHSDesignContestApi
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsdesigncore.utils.setOssImageUrl
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.databinding.ItemUserDesignWorkBinding
import com.valrinor.hsprofile.databinding.ItemUserDesignWorkGridBinding
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.valrinor.hsprofile.utils.UserDesignWorkActions
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.android.common.value
import com.talvario.android.common.videoCover
import com.talvario.appinfo.AppConfig
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.ColorUtil
import com.talvario.utils.NavUtils
import com.taobao.phenix.compat.effects.BlurBitmapProcessor
import com.taobao.uikit.extend.feature.features.PhenixOptions

/**
 * getUid is read once, when utPageName is built during construction. The default delegate owns the
 * layout mode, and the IMultiLayoutAdapter members not overridden here are forwarded to it.
 */
class UserDesignWorkPagingAdapter(
    private val getUid: () -> String,
    private val layoutDelegate: MultiLayoutAdapterDelegate = MultiLayoutAdapterDelegate()
) : PagingDataAdapter<UserDesignItemUiState, UserDesignWorkPagingAdapter.AbsUserDesignWorkViewHolder>(
    UserDesignWorkPagingAdapter.UserDesignWorkDiff
),
    IMultiLayoutAdapter by layoutDelegate {
    /**
     * Reads and writes go straight to layoutDelegate, so the adapter and the delegate always see
     * the same mode.
     */
    override var layoutType: MultiLayoutType
        get() = layoutDelegate.layoutType
        set(value) { layoutDelegate.layoutType = value }
    /**
     * Every click handler below sends its business action through this shared actions object.
     */
    private val actions = UserDesignWorkActions

    // 草稿箱点击回调
    private var onDraftClickListener: OnClickListener? = null
    /**
     * There is a single listener slot, so each call replaces the previous listener. Only the
     * linear holder's draft row calls it.
     */
    fun onDraftClick(listener: OnClickListener) {
        onDraftClickListener = listener
    }

    // 当前用户关系
    private val utPageName = if (UserProfileManager.getInstance().isMySelf(getUid())) {
        "profile_self"
    }else{
        "profile_other"
    }

    /**
     * Every position returns the same type, the ordinal of the current layout mode. So the view
     * type, and therefore the holder class, depends on the mode and not on the item.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutType.ordinal
    }

    /**
     * In PagingDataAdapter, getItem also signals which position was accessed, which can trigger
     * loading more pages. onAccessed runs after bind and only for non-null items; placeholders are
     * null.
     */
    override fun onBindViewHolder(holder: AbsUserDesignWorkViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
        model?.onAccessed?.invoke()
    }

    /**
     * Listeners are attached here, once per holder rather than once per bind. They must therefore
     * resolve the current item from bindingAdapterPosition when clicked instead of capturing a
     * model.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsUserDesignWorkViewHolder {
        // Only the Linear ordinal builds a linear holder; any other view type falls through to the
        // grid holder.
        return if (viewType == MultiLayoutType.Linear.ordinal) {
            LinearUserDesignWorkViewHolder(
                ItemUserDesignWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // The range check keeps getItem from being called with NO_POSITION (-1), which a
                // holder being removed reports, or with a stale index beyond itemCount. This check
                // is repeated in each handler below.
                binding.root.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_design",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    // snapshot().items holds only the loaded, non-placeholder items, so the
                    // details screen receives the pages fetched so far along with the clicked
                    // model.
                    actions.openProfileDesignDetails(targetView.context, snapshot().items, model)
                }
                binding.ivDesignLike.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_like",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    // The like animation plays only when the status returned by likeProfileDesign
                    // reads as liked through value(). Unliking, or a null status, skips the
                    // animation.
                    val likeStatus = actions.likeProfileDesign(model)
                    if (likeStatus?.isLiked.value()) {
                        HSLikeAnimManager.animView(binding.ivDesignLike)
                    }
                }
                binding.ivDesignComment.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_comment",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    actions.commentOpenProfileDesignDetails(targetView.context, snapshot().items, model)
                }
                binding.civDesignContest.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // Rows without a contest ignore the click and log nothing.
                    val contest = model.contestUiState ?: return@onClick
                    AnalyticsUtils.getInstance().trackClickEvent(
                        utPageName, "click_contest_tag", mapOf("contest_id" to contest.id)
                    )
                    // The click event is logged even for an empty contest id; navigation happens
                    // only when the id has text.
                    if (!TextUtils.isEmpty(contest.id)) {
                        NavUtils.nav(
                            targetView.context,
                            "valrinor://m.valrinor.com/contestDetail",
                            "contestId",
                            contest.id
                        )
                    }
                }
                binding.ivDesignMoreAction.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // The more button only hands the model to actions; any resulting UI comes from
                    // there.
                    actions.checkProfileDesignWorkOpsEnable(model)
                }
                binding.tvDesignEdit.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    // Unlike the other handlers, a null item here is checked together with
                    // editAvailable. An item that is not editable does nothing, even though bind
                    // already hides this view in that case.
                    val model = getItem(bindingAdapterPosition)
                    if (null != model && model.editAvailable) {
                        model.beforeEditClick?.invoke()
                        // beforeEditClick runs first, so its effects are in place before the edit
                        // panel opens.
                        actions.showEditOperationPanel(model)
                    }
                }

                // This handler checks the position before reading the item id. A removed holder
                // passes an empty id to the contest selector.
                binding.tvDesignChallenge.onClick {
                    // 打开活动列表页面
                    val activity = ActivityHelper.getCurrentActivity()
                    // If the current activity is not a FragmentActivity, including when there is
                    // none, the click does nothing.
                    if (activity is FragmentActivity) {
                        ApiCenter
                            .get(IHSDesignContestApi::class.java)
                            .getContestListNavController(activity)
                            .navRealSubmitContestSelector((if (bindingAdapterPosition in 0 until itemCount) getItem(bindingAdapterPosition)?.id else null) ?: "")
                    }
                }

                // The analytics map carries the same ids the share call receives; contest_id may
                // be null in the map.
                binding.ivDesignShare.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_share",
                            mapOf(
                                "design_id" to model.id,
                                "user_id" to model.uid,
                                "contest_id" to model.contestUiState?.id,
                                "tool_version" to model.toolVersion
                            )
                        )
                    // A missing valrinorId is sent as an empty string. The contest id is turned
                    // into text even when it is absent.
                    HSShareUtils.share(
                        image = model.image,
                        avatar = model.avatar,
                        fullName = model.userName,
                        uid = model.uid,
                        designId = model.id,
                        toolVersion = model.toolVersion,
                        contestId = model.contestUiState?.id.toString(),
                        from = utPageName,
                        caseFrom = model.caseFrom,
                        valrinorId = model.valrinorId ?: ""
                    )
                }
                // The draft row needs no position check because it uses no item data. It navigates
                // first, then notifies the registered listener. With no current activity, it
                // returns before the listener runs.
                binding.rlRootDraft.onClick { targetView ->
                    val activity = ActivityHelper.getCurrentActivity() ?: return@onClick
                    NavUtils.nav(activity, "valrinor://m.valrinor.com/designDraftList")
                    onDraftClickListener?.onClick(targetView)
                }
            }
        } else {
            // The grid holder wires a smaller set of controls than the linear one: there are no
            // contest, challenge or share handlers, and its draft row does not call
            // onDraftClickListener.
            GridUserDesignWorkViewHolder(
                ItemUserDesignWorkGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // In the grid, the click target for opening details is the cover image, not the
                // whole row.
                binding.ivDesignImage.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_design",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    actions.openProfileDesignDetails(targetView.context, snapshot().items, model)
                }
                binding.ivDesignLike.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_like",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    val likeStatus = actions.likeProfileDesign(model)
                    if (likeStatus?.isLiked.value()) {
                        HSLikeAnimManager.animView(binding.ivDesignLike)
                    }
                }
                binding.ivDesignComment.onClick { targetView ->
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    // 统计
                    AnalyticsUtils.getInstance()
                        .trackClickEvent(
                            utPageName,
                            "click_comment",
                            mapOf(
                                "design_id" to model.id
                            )
                        )
                    actions.commentOpenProfileDesignDetails(targetView.context, snapshot().items, model)
                }
                binding.ivDesignMoreAction.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition) ?: return@onClick
                    actions.checkProfileDesignWorkOpsEnable(model)
                }
                binding.tvDesignEdit.onClick {
                    if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@onClick
                    val model = getItem(bindingAdapterPosition)
                    if (null != model && model.editAvailable) {
                        model.beforeEditClick?.invoke()
                        actions.showEditOperationPanel(model)
                    }
                }
                // This draft row only navigates; no listener is notified.
                binding.rlRootDraft.onClick {
                    val activity = ActivityHelper.getCurrentActivity() ?: return@onClick
                    NavUtils.nav(activity, "valrinor://m.valrinor.com/designDraftList")
                }
                // Checked once, when the holder is created, so the long-press exists only when
                // debug tools are enabled at that moment.
                if (AppConfig.debugToolEnable()) {
                    binding.ivDesignImage.setOnLongClickListener { view ->
                        if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) return@setOnLongClickListener false
                        val model = getItem(bindingAdapterPosition) ?: return@setOnLongClickListener true
                        actions.showDesignOperationPanel(model)
                        true
                    }
                }
            }
        }
    }


    /**
     * Exposure fires on every attachment. An item that scrolls out and back in reports again each
     * time its view reattaches.
     */
    override fun onViewAttachedToWindow(holder: AbsUserDesignWorkViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) return
        val model = getItem(holder.bindingAdapterPosition) ?: return
        model.onExposure?.invoke()
    }

    /**
     * Holders are bound with a nullable model because Paging can supply null placeholders.
     */
    abstract class AbsUserDesignWorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(model: UserDesignItemUiState?)
    }

    class LinearUserDesignWorkViewHolder(val binding: ItemUserDesignWorkBinding) : AbsUserDesignWorkViewHolder(binding.root) {
        /**
         * Decorations that don't depend on the item are applied once in init. Holders are recycled
         * across items, so bind does not need to repeat them.
         */
        init {
            binding.ivDesignImage.setRoundCorner(12.toDp())
            binding.ivDesignImage.setDefaultPlaceHolder()
            // The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt()
            // keeps the same 32 bits as an Int color.
            binding.dsvDesignStatusMask.background = ColorUtil.rectDrawable(0x99000000.toInt(), 12.toDp())
            binding.ivDraftImage.setRoundCorner(8.toDp())
            binding.ivDraftImage.setDefaultPlaceHolder()
            binding.dsvDraftMask.background = ColorUtil.rectDrawable(0x99000000.toInt(), 8.toDp())
        }

        @SuppressLint("SetTextI18n")
        override fun bind(model: UserDesignItemUiState?) {

            // A placeholder leaves the holder untouched, so its views keep whatever the previous
            // bind set.
            model ?: return

            if (AppConfig.debugToolEnable()) {
                // Set in bind rather than in init, so the lambda captures this bind's model; each
                // rebind replaces the listener.
                binding.root.setOnLongClickListener { view ->
                    // 显示AdminTool
                    if (model.isAppDesign) {
                        val hsDesignApi = ApiCenter.apiMap[IHSDesignApi::class.java] as IHSDesignApi
                        hsDesignApi.showAdminDesignTool(model.id)
                    }
                    true
                }
            }

            // hasDraft is nullable, so null counts as false. Draft mode hides the whole design
            // card and shows only the draft row.
            val draftMode = model.hasDraft == true
            if (draftMode) {
                binding.clRootDesign.isVisible = false
                binding.rlRootDraft.isVisible = true

                // 草稿箱
                binding.ivDraftImage.setImageUrl(model.draft?.image)
                binding.tvDraftName.text = model.draft?.name
                binding.redDot.isVisible = model.draft?.unViewRender == true
                // Every draft image is shown with the same blur processor, whose arguments are
                // fixed here.
                binding.ivDraftImage.setPhenixOptions(
                    PhenixOptions().bitmapProcessors(
                        BlurBitmapProcessor(
                            binding.ivDraftImage.context, 4, 1
                        )
                    )
                )

            } else {
                // Each branch sets both roots' visibility, so a recycled holder switches cleanly
                // between draft and design modes.
                binding.clRootDesign.isVisible = true
                binding.rlRootDraft.isVisible = false
                // 设计封面
                binding.ivDesignImage.setOssImageUrl(model.image.videoCover())
                // 设计状态
                binding.dsvDesignStatusMask.setDesignWorkStatus(model.status)
                // 精选设计
                binding.ivDesignFeatured.isVisible = model.isFeatured
                // 设计标题
                binding.tvDesignTitle.text = model.title
                // The text is assigned even when empty; the view is just hidden.
                binding.tvDesignTitle.isVisible = model.title.isNotEmpty()
                // 设计描述
                binding.tvDesignDesc.text = model.description
                binding.tvDesignDesc.isVisible = model.description.isNotEmpty()
                // 设计挑战赛
                binding.civDesignContest.isVisible = null != model.contestUiState
                // With no contest the name becomes an empty string, but the view is hidden by the
                // line above anyway.
                binding.civDesignContest.setContestName(model.contestUiState?.name ?: "")
                // 优先级1，设计中 -> 设计操作
                binding.tvDesignEdit.isVisible = model.editAvailable
                // 优先级2，可编辑且未参加挑战赛 -> 挑战赛入口
                binding.tvDesignChallenge.isVisible = model.editAvailable && null == model.contestUiState
                // 操作栏对齐方式
                binding.llDesignOperations.gravity = Gravity.CENTER_VERTICAL or if (model.isMine) {
                    Gravity.START
                } else {
                    Gravity.END
                }
                // 优先级1，显示交互操作 -> 点赞/评论
                binding.llDesignOperations.isVisible = model.interactOperationAvailable
                // 优先级2，否则显示更多
                binding.ivDesignMoreAction.isVisible = !model.interactOperationAvailable
                // 点赞状态
                binding.ivDesignLike.setImageResource(
                    if (model.liked) {
                        R.drawable.hs_icon_like_selected
                    } else {
                        R.drawable.hs_icon_like
                    }
                )
                // 点赞数量
                binding.tvDesignLikeCount.text = model.likeCount
                // 评论数量
                binding.tvDesignCommentCount.text = model.commentCount
                // 设计来源
                binding.ivDesignFrom.setImageResource(
                    if (model.caseFrom == 1) {
                        com.valrinor.hsdesigncore.R.drawable.hs_ic_pc
                    } else {
                        com.valrinor.hsdesigncore.R.drawable.hs_ic_phone
                    }
                )
                // 奖项图标
                binding.tvAwardIcon.isVisible = model.contestUiState?.isAwarded.value()
                // When awardType is null, the background and text are not touched and keep
                // whatever an earlier bind set on this holder.
                model.contestUiState?.awardType?.let { awardType ->
                    binding.tvAwardIcon.setBackgroundResource(awardType.iconResource)
                    // TOP 奖项显示名次数字
                    if (model.contestUiState.awardType == AwardType.TOP) {
                        // Only TOP awards show a number: rank 3 shows "3". Other award types clear
                        // the text so a recycled holder drops an old rank.
                        binding.tvAwardIcon.text = model.contestUiState.rank.toString()
                    } else {
                        binding.tvAwardIcon.text = ""
                    }
                }
            }
        }
    }

    /**
     * The grid item uses its own binding, with fewer views than the linear card: no title,
     * description, contest tag, challenge entry or source icon.
     */
    class GridUserDesignWorkViewHolder(val binding: ItemUserDesignWorkGridBinding) : AbsUserDesignWorkViewHolder(binding.root) {
        init {
            binding.ivDesignImage.setRoundCorner(12.toDp())
            binding.ivDesignImage.setDefaultPlaceHolder()
            // The badge background is given eight corner values: 12dp in positions 0, 1, 4 and 5,
            // and 0 in the rest.
            binding.tvDesignWinnerBadge.background = ColorUtil.rectDrawable(
                0xE6FF5000.toInt(), floatArrayOf(
                    12.toDp().toFloat(), 12.toDp().toFloat(), 0F, 0F, 12.toDp().toFloat(), 12.toDp().toFloat(), 0F, 0F
                )
            )
            binding.dsvDesignStatusMask.background = ColorUtil.rectDrawable(0x99000000.toInt(), 12.toDp())
            // Unlike the linear card, the grid's status mask has its text turned off.
            binding.dsvDesignStatusMask.setTextEnable(false)
            binding.ivDraftImage.setRoundCorner(12.toDp())
            binding.ivDraftImage.setDefaultPlaceHolder()
            binding.dsvDraftMask.background = ColorUtil.rectDrawable(0x99000000.toInt(), 12.toDp())
        }

        override fun bind(model: UserDesignItemUiState?) {
            // Placeholders are skipped here too, leaving the previous content in place.
            model ?: return

            // The draft/design switch mirrors the linear holder, including treating null hasDraft
            // as false.
            val draftMode = model.hasDraft == true
            if (draftMode) {
                binding.clRootDesign.isVisible = false
                binding.rlRootDraft.isVisible = true

                // 草稿箱
                binding.ivDraftImage.setImageUrl(model.draft?.image)
                binding.tvDraftName.text = model.draft?.name
                binding.redDot.isVisible = model.draft?.unViewRender == true
                binding.ivDraftImage.setPhenixOptions(
                    PhenixOptions().bitmapProcessors(
                        BlurBitmapProcessor(
                            binding.ivDraftImage.context, 4, 1
                        )
                    )
                )

            } else {
                binding.clRootDesign.isVisible = true
                binding.rlRootDraft.isVisible = false
                // 设计封面
                binding.ivDesignImage.setOssImageUrl(model.image.videoCover())
                // 设计状态
                binding.dsvDesignStatusMask.setDesignWorkStatus(model.status)
                // 中奖徽章
                binding.tvDesignWinnerBadge.isVisible = model.isAppDesign && model.contestUiState?.isAwarded.value()
                // 精选设计
                binding.ivDesignFeatured.isVisible = model.isFeatured
                // 优先级1，设计中 -> 设计操作
                binding.tvDesignEdit.isVisible = model.editAvailable
                // 优先级2，显示交互状态
                binding.llDesignOperations.isVisible = !model.editAvailable && model.interactOperationAvailable
                // 优先级3，否则显示更多
                binding.ivDesignMoreAction.isVisible = !model.editAvailable && !model.interactOperationAvailable
                // 点赞状态
                binding.ivDesignLike.setImageResource(
                    if (model.liked) {
                        R.drawable.hs_icon_like_selected
                    } else {
                        R.drawable.hs_icon_like
                    }
                )
                // 点赞数量
                binding.tvDesignLikeCount.text = model.likeCount
                // 评论数量
                binding.tvDesignCommentCount.text = model.commentCount
            }
        }
    }

    /**
     * Paging diffs each new page against the current list with this callback; a shared id means
     * the same row, which is then rebound if its contents differ.
     */
    object UserDesignWorkDiff : DiffUtil.ItemCallback<UserDesignItemUiState>() {
        override fun areItemsTheSame(oldItem: UserDesignItemUiState, newItem: UserDesignItemUiState): Boolean {
            // Items are matched by id alone, so a changed design keeps its row position instead of
            // being removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserDesignItemUiState, newItem: UserDesignItemUiState): Boolean {
            // Content comparison uses the model's equals, so any field that equals compares, when
            // changed, causes a rebind.
            return oldItem == newItem
        }
    }
}
