/*
 * Shows a user's design works as paged cards. It is a PagingDataAdapter whose items are diffed by
 * DraftListDiff. Click listeners are attached once per holder in onCreateViewHolder, and each one
 * looks up the current item from bindingAdapterPosition when the click happens. Most clicks are
 * forwarded to UserDesignWorkActions; the contest and challenge buttons go to navigation instead.
 * Binding also reports each item's onAccessed callback, and attaching a view reports its
 * onExposure callback. The view type and item offsets come from MultiLayoutAdapterDelegate.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.IHSDesignApi
import com.valrinor.hsdesignapi.IHSDesignContestApi
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.ItemUserDraftWorkBinding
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

class DraftListPagingAdapter(
    val getUid: () -> String
) : PagingDataAdapter<UserDesignItemUiState, DraftListPagingAdapter.AbsUserDesignWorkViewHolder>(
    DraftListPagingAdapter.DraftListDiff
),
    IMultiLayoutAdapter {

    // IMultiLayoutAdapter by delegate
    private val delegate: MultiLayoutAdapterDelegate = MultiLayoutAdapterDelegate()

    // 作品操作
    val actions = UserDesignWorkActions

    /**
     * Every position returns the same value, the ordinal of the delegate's current layout type.
     * onCreateViewHolder ignores viewType and always builds a LinearUserDesignWorkViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutType.ordinal
    }

    override fun onBindViewHolder(holder: AbsUserDesignWorkViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and bind skips such
        // positions. Calling getItem also tells the pager which position is being accessed.
        val item = getItem(position)
        holder.bind(item)
        // onAccessed runs after the views are filled, and only for loaded items.
        item?.onAccessed?.invoke()
    }

    /**
     * Listeners are set here rather than in bind, so a recycled holder keeps one set of listeners.
     * Each listener must resolve its item from the position at click time instead of capturing one
     * when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsUserDesignWorkViewHolder {
        val binding =
            ItemUserDraftWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = LinearUserDesignWorkViewHolder(binding)
        holder.binding.root.onClick {
            // bindingAdapterPosition is -1 (NO_POSITION) while the row is being removed or before
            // layout. A position past itemCount can appear after a refresh shrinks the list, so
            // both cases drop the click.
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            // Passes the loaded items of the snapshot, which excludes placeholders, so the detail
            // screen receives the surrounding list along with the tapped item.
            actions.openProfileDesignDetails(it.context, snapshot().items, item, true)
        }
        holder.binding.ivDesignLike.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            // The like animation plays only when the returned state reports isLiked. Unliking, or
            // a null result, shows no animation.
            actions.likeProfileDesign(item)?.let {
                if (it.isLiked.value()) {
                    HSLikeAnimManager.animView(holder.binding.ivDesignLike)
                }
            }
        }
        holder.binding.ivDesignComment.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            actions.commentOpenProfileDesignDetails(it.context, snapshot().items, item)
        }
        holder.binding.civDesignContest.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            // Rows without contest state ignore the tap. A contest with an empty id also does
            // nothing, because no detail route can be built without an id.
            val contestState = item.contestUiState ?: return@onClick
            if (!TextUtils.isEmpty(contestState.id)) {
                NavUtils.nav(
                    it.context,
                    "valrinor://m.valrinor.com/contestDetail",
                    "contestId",
                    contestState.id
                )
            }
        }
        holder.binding.ivDesignMoreAction.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            actions.checkProfileDesignWorkOpsEnable(item, true)
        }
        holder.binding.tvDesignEdit.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            // This mirrors the visibility rule in bind. A click that arrives while the item is not
            // editable is still ignored.
            if (!item.editAvailable) {
                return@onClick
            }
            // beforeEditClick runs before the edit panel opens.
            item.beforeEditClick?.invoke()
            actions.showEditOperationPanel(item)
        }
        holder.binding.tvDesignChallenge.onClick {
            // This button does not depend on the row's item. It needs the current foreground
            // activity to be a FragmentActivity to host the contest selector, and otherwise does
            // nothing.
            val activity = ActivityHelper.getCurrentActivity()
            if (null == activity || activity !is FragmentActivity) {
                return@onClick
            }

            ApiCenter.get(IHSDesignContestApi::class.java)
                .getContestListNavController(activity)
                .navSubmitContestSelector()
        }
        holder.binding.ivDesignShare.onClick {
            if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
                return@onClick
            }
            val item = getItem(holder.bindingAdapterPosition) ?: return@onClick
            // Arguments are positional. A missing valrinorId is sent as an empty string.
            HSShareUtils.share(
                item.image,
                item.avatar,
                item.userName,
                item.uid,
                item.id,
                item.toolVersion,
                item.contestUiState?.id.toString(),
                "",
                item.caseFrom,
                item.valrinorId ?: ""
            )
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: AbsUserDesignWorkViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Same position guard as the click handlers, because attach can happen while the adapter
        // is mid-update.
        if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= itemCount) {
            return
        }
        val item = getItem(holder.bindingAdapterPosition) ?: return
        // This fires on every attach, so a row that scrolls off and back on reports exposure
        // again.
        item.onExposure?.invoke()
    }

    //<editor-fold desc="IMultiLayoutAdapter">
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        // Offsets come entirely from the delegate, so spacing follows the same layout type that
        // getItemViewType reports.
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType
    //</editor-fold>

    /*********************************************************************************************
     ** 列表项ViewHolder
     ********************************************************************************************/

    abstract class AbsUserDesignWorkViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Receives null for unloaded placeholder positions.
         */
        abstract fun bind(designItemUiState: UserDesignItemUiState?)
    }

    class LinearUserDesignWorkViewHolder(val binding: ItemUserDraftWorkBinding) :
        AbsUserDesignWorkViewHolder(binding.root) {

        /**
         * Styling that does not depend on the item is applied once per holder. The image gets 12dp
         * rounded corners, and the status mask gets a semi-transparent dark background with the
         * same corner radius.
         */
        init {
            binding.ivDesignImage.setRoundCorner(12.toDp())
            binding.ivDesignImage.setDefaultPlaceHolder()
            binding.dsvDesignStatusMask.background =
                ColorUtil.rectDrawable(0x99000000.toInt(), 12.toDp())
        }

        override fun bind(designItemUiState: UserDesignItemUiState?) {
            val state = designItemUiState ?: return
            // 调试开关
            if (AppConfig.debugToolEnable()) {
                // Only in builds where debug tools are enabled. Each bind replaces the listener,
                // so a long press acts on the item bound most recently.
                binding.root.setOnLongClickListener {
                    // Only app designs open the admin tool, but the long press is still consumed
                    // for every item.
                    if (state.isAppDesign) {
                        (ApiCenter.apiMap[IHSDesignApi::class.java] as IHSDesignApi)
                            .showAdminDesignTool(state.id)
                    }
                    true
                }
            }
            binding.ivDesignImage.setImageUrl(state.image.videoCover())
            binding.ivDesignFeatured.visibility =
                if (state.isFeatured) View.VISIBLE else View.GONE
            // The mask derives its look from both the publish status and the render status
            // together.
            binding.dsvDesignStatusMask.setDesignWorkRenderStatus(
                state.status,
                state.renderStatus
            )
            binding.tvDesignTitle.text = state.title
            binding.tvDesignTitle.visibility =
                if (state.title.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvDesignDesc.text = state.description
            binding.tvDesignDesc.visibility =
                if (state.description.isNotEmpty()) View.VISIBLE else View.GONE
            binding.civDesignContest.visibility =
                if (state.contestUiState != null) View.VISIBLE else View.GONE
            binding.civDesignContest.setContestName(state.contestUiState?.name ?: "")
            binding.tvDesignEdit.visibility =
                if (state.editAvailable) View.VISIBLE else View.GONE
            binding.tvDesignChallenge.visibility =
                if (state.editAvailable && state.contestUiState == null) View.VISIBLE else View.GONE
            // Own works align the operations row to the start, and others' works align it to the
            // end.
            binding.llDesignOperations.gravity =
                Gravity.CENTER_VERTICAL or (if (state.isMine) Gravity.START else Gravity.END)
            binding.llDesignOperations.visibility =
                if (state.interactOperationAvailable) View.VISIBLE else View.GONE
            // The more-action button is the inverse of the operations row, so exactly one of them
            // is visible.
            binding.ivDesignMoreAction.visibility =
                if (!state.interactOperationAvailable) View.VISIBLE else View.GONE
            // 更多操作按钮显示时隐藏编辑按钮
            if (binding.ivDesignMoreAction.visibility == View.VISIBLE) {
                binding.tvDesignEdit.visibility = View.GONE
            }
            // The tip appears only when interactions are unavailable and the work belongs to a
            // contest.
            binding.rlTip.visibility =
                if (!state.interactOperationAvailable && state.contestUiState != null) View.VISIBLE else View.GONE
            binding.ivDesignLike.setImageResource(
                if (state.liked) R.drawable.hs_icon_like_selected else R.drawable.hs_icon_like
            )
            binding.tvDesignLikeCount.text = state.likeCount
            binding.tvDesignCommentCount.text = state.commentCount
            // caseFrom 1 selects the PC icon; every other value, including 0, selects the phone
            // icon.
            binding.ivDesignFrom.setImageResource(
                if (state.caseFrom == 1) com.valrinor.hsdesigncore.R.drawable.hs_ic_pc
                else com.valrinor.hsdesigncore.R.drawable.hs_ic_phone
            )

            binding.tvAwardIcon.visibility =
                if (state.contestUiState?.isAwarded.value()) View.VISIBLE else View.GONE
            // The award background follows awardType. TOP awards print the rank, for example 3,
            // over the icon, and other award types clear the text.
            state.contestUiState?.apply {
                awardType?.let {
                    binding.tvAwardIcon.setBackgroundResource(it.iconResource)
                    if (awardType == AwardType.TOP) {
                        binding.tvAwardIcon.text = rank.toString()
                    } else {
                        binding.tvAwardIcon.text = ""
                    }
                }
            }
        }
    }

    /*********************************************************************************************
     ** DiffUtil
     ********************************************************************************************/

    object DraftListDiff : DiffUtil.ItemCallback<UserDesignItemUiState>() {
        override fun areItemsTheSame(
            oldItem: UserDesignItemUiState,
            newItem: UserDesignItemUiState
        ): Boolean {
            // Rows are matched by id, so an item whose id stays the same is updated in place
            // rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UserDesignItemUiState,
            newItem: UserDesignItemUiState
        ): Boolean {
            // Uses equals on the state, so a change in any compared field, such as likeCount or
            // liked, triggers a rebind of that row.
            return oldItem == newItem
        }
    }
}
