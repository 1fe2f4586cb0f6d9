/*
 * Shows a paged list of user rows, each with an avatar, name, badges, an optional medal, an id, a
 * description and a follow button. Each view holder attaches its follow view once, at creation,
 * using the IHSProfileApi stored in ApiCenter.apiMap. After that, bind refills the fields and
 * click handlers every time the row is reused. A row click runs the item's beforeClickItem hook
 * and then opens its jumpUrl. A follow click runs beforeClickFollowView and then changeFollow.
 * UserItemDiff matches items by id and rebinds them when they are no longer equal.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.databinding.ItemHsUserBinding
import com.valrinor.hsprofile.model.UserItemUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class UserListPagingAdapter : PagingDataAdapter<UserItemUiState, UserListPagingAdapter.UserItemViewHolder>(
    UserItemDiff
),
    IMultiLayoutAdapter {

    /**
     * Linear style with only a top value (13 through toDp) and a second value of 6 through toDp;
     * the delegate decides how both are applied.
     */
    private val delegate = MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(0, 13.toDp(), 0, 0),
            6.toDp()
        )
    )

    class UserItemViewHolder(val binding: ItemHsUserBinding) : RecyclerView.ViewHolder(binding.root) {

        // Runs once per holder, not once per bind, so the API lookup and follow-view creation are
        // not repeated when the row is recycled for another user.
        init {
            binding.ivUserItemAvatar.setRoundCorner(24.toDp())
            binding.hvUserItemFollow.apply {
                val businessViewFactory =
                    (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).businessViewFactory
                val followView = businessViewFactory.obtainFollowView(itemView.context)
                bindFollowView(followView)
            }
        }

        fun bind(uiState: UserItemUiState?) {
            // Handlers are set again on every bind so they capture the current uiState; with a
            // null placeholder state, both clicks do nothing.
            binding.root.onClick {
                uiState?.let {
                    it.beforeClickItem?.invoke()
                    Nav.from(binding.root.context).toUri(it.jumpUrl)
                }
            }
            binding.hvUserItemFollow.onClick {
                uiState?.let {
                    it.beforeClickFollowView?.invoke()
                    binding.hvUserItemFollow.changeFollow()
                }
            }
            // A null placeholder hides the whole row instead of showing stale data from the
            // previous user.
            binding.root.isVisible = uiState != null
            uiState?.let {
                binding.ivUserItemAvatar.setImageUrl(it.avatar)
                binding.ivUserItemValrinorBadge.isVisible = it.isHero
                binding.tvUserItemName.text = it.name
                binding.ivUserItemVip.isVisible = it.isVip
                // The medal view is hidden when there is no medal, so a recycled row never shows
                // the previous user's medal.
                binding.medelGroupItemView.isVisible = it.userMedal != null
                it.userMedal?.let {
                    binding.medelGroupItemView.setMedalData(it)
                }
                binding.tvUserItemHsId.text = it.valrinorId
                binding.tvUserItemSubDescription.text = it.subDescription
                binding.hvUserItemFollow.setRelationship(
                    RelationshipModel(it.id, it.isFollowing, 0)
                )
                // Hidden and removed from layout when the item does not allow following, so the
                // other views can use its space.
                binding.hvUserItemFollow.isGone = !it.followEnable
            }
        }
    }

    object UserItemDiff : DiffUtil.ItemCallback<UserItemUiState>() {
        /**
         * Equal ids mean the same user, so DiffUtil treats the row as moved or updated rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: UserItemUiState, newItem: UserItemUiState): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserItemUiState, newItem: UserItemUiState): Boolean {
            // Uses the state's equals, so any difference it detects causes a rebind of that row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        val binding = ItemHsUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        // getItem may return null for a placeholder, which bind handles by hiding the row.
        holder.bind(getItem(position))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType
}
