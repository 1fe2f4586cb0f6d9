/*
 * Shows a paged list of invited users: Paging 3 supplies MgmUserItemUiState items, UserItemDiff
 * matches them by inviteeUid, and each MgmUserItemViewHolder fills its row and wires clicks to
 * navigation, following and analytics. Item spacing comes from a shared MultiLayoutAdapterDelegate
 * that is exposed through IMultiLayoutAdapter. Each holder gets its follow view once, when it is
 * created, and is then rebound many times as rows recycle, so bind must reset any per-item state
 * it sets.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.constants.SchemeConstants
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsprofile.databinding.ItemMgmHsUserBinding
import com.valrinor.hsprofile.model.MgmUserItemUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.openBrowser
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class MgmUserListPagingAdapter :
    PagingDataAdapter<MgmUserItemUiState, MgmUserListPagingAdapter.MgmUserItemViewHolder>(UserItemDiff),
    IMultiLayoutAdapter {

    /**
     * Linear layout style with a 13dp top inset. Both getItemOffsets and layoutType forward to
     * this one delegate, so they always agree.
     */
    private val delegate = MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(
                0,
                13.toDp(),
                0,
                0,
            ),
            6.toDp(),
        ),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MgmUserItemViewHolder {
        val vb = ItemMgmHsUserBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MgmUserItemViewHolder(vb)
    }

    override fun onBindViewHolder(holder: MgmUserItemViewHolder, position: Int) {
        // getItem can return null while a page is still loading; bind handles this by hiding the
        // row.
        holder.bind(getItem(position))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType,
    ) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType

    /**
     * Views set up in init stay with the holder for its whole life. Everything that depends on a
     * particular item is done in bind.
     */
    class MgmUserItemViewHolder(val binding: ItemMgmHsUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivUserItemAvatar.setRoundCorner(24.toDp())
            // The follow view comes from the profile API's view factory, looked up through
            // ApiCenter. It is obtained only once per holder, not once per bind.
            binding.hvUserItemFollow.bindFollowView(
                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                    .businessViewFactory
                    .obtainFollowView(itemView.context),
            )
        }

        /**
         * Every event is sent under "design_main" with source_page "profile". user_id is the
         * current user's own uid, not the uid of the user in this row.
         */
        fun analytics(eventName: String) {
            AnalyticsUtils.getInstance().trackClickEvent(
                "design_main",
                eventName,
                mapOf(
                    "source_page" to "profile",
                    "user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                        .getMyProfileUid(),
                ),
            )
        }

        fun bind(uiState: MgmUserItemUiState?) {
            // The follow control is given styler 4 again on every bind.
            binding.hvUserItemFollow.setUIStyler(4)

            // The listeners are replaced on every bind, so a recycled holder never acts on an old
            // item. The item and profile-button clicks log analytics even when uiState is null.
            // The follow click logs only when uiState is present.
            itemView.onClick {
                analytics("profileimage_clk")
                uiState?.run {
                    beforeClickItem?.invoke()
                    // beforeClickItem runs before navigation, so the caller's hook always sees the
                    // click first.
                    Nav.from(itemView.context).toUri(jumpUrl)
                }
            }
            binding.hvUserItemFollow.onClick {
                uiState?.run {
                    analytics("follow_clk")
                    beforeClickFollowView?.invoke()
                    // changeFollow runs after the caller's beforeClickFollowView hook.
                    binding.hvUserItemFollow.changeFollow()
                }
            }
            binding.hvUserItemUserProfile.onClick {
                analytics("profilebutton_clk")
                uiState?.run {
                    beforeClickItem?.invoke()
                    Nav.from(itemView.context).toUri(invitorJumpUrl)
                }
            }
            // A null placeholder row is hidden rather than cleared, so its views still hold the
            // last bound item's data.
            itemView.isVisible = uiState != null

            binding.run {
                uiState?.run {
                    ivUserItemAvatar.setImageUrl(avatar)
                    tvUserItemName.text = name
                    // The builder reads the target TextView, so the text it produces can depend on
                    // that view. An empty result hides the view.
                    val subDescriptionStr =
                        subDescriptionBuild.build(binding.tvUserItemSubDescription)
                    tvUserItemSubDescription.isVisible =
                        !TextUtils.isEmpty(subDescriptionStr)
                    tvUserItemSubDescription.text = subDescriptionStr
                    if (isGoWebsite) {
                        tvUserItemSubDescription.onClick {
                            openBrowser(SchemeConstants.getWebUrl(), it.context)
                        }
                    } else {
                        // A recycled holder must not keep the website click of a previous item
                        tvUserItemSubDescription.setOnClickListener(null)
                        tvUserItemSubDescription.isClickable = false
                    }
                    tvUserItemSubInvited.isVisible = isInvitor
                    tvUserItemSubInvited.text = invitorMsg

                    // The relationship uses inviteeUid, the same key UserItemDiff uses to identify
                    // rows.
                    hvUserItemFollow.setRelationship(
                        RelationshipModel(inviteeUid, followed, 0),
                    )
                    hvUserItemFollow.isVisible = followEnable

                    // The profile button and the invited label are both shown only when isInvitor
                    // is true.
                    hvUserItemUserProfile.isVisible = isInvitor
                    hvUserItemUserProfile.text = profileName
                }
            }
        }
    }

    object UserItemDiff : DiffUtil.ItemCallback<MgmUserItemUiState>() {
        override fun areItemsTheSame(
            oldItem: MgmUserItemUiState,
            newItem: MgmUserItemUiState,
        ): Boolean {
            // Rows are the same when their inviteeUid matches. For example, a user whose followed
            // flag changes keeps the row, and only areContentsTheSame decides whether to rebind
            // it.
            return oldItem.inviteeUid == newItem.inviteeUid
        }

        override fun areContentsTheSame(
            oldItem: MgmUserItemUiState,
            newItem: MgmUserItemUiState,
        ): Boolean {
            // Rows are equal if the items are equal by equals(). Any change in a compared field
            // triggers a rebind.
            return oldItem == newItem
        }
    }
}
