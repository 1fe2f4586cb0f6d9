/*
 * Binds one recommended-user card: avatar, name, badges, a follow button and a horizontal strip of
 * the user's designs. The init block does setup that does not depend on the item, once per holder,
 * including the follow view obtained from the profile api's factory. bind sets data and click
 * handlers on every call, so a reused holder always acts on the state it was last given.
 */
package com.valrinor.hsprofile.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsprofile.databinding.ItemRecommendUserBinding
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class RecommendUserItemViewHolder(val binding: ItemRecommendUserBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.ivRecommendUserItemAvatar.setRoundCorner(24.toDp())
        binding.hvRecommendUserItemFollow.bindFollowView(ApiCenter.get(IHSProfileApi::class.java).businessViewFactory.obtainFollowView(itemView.context))
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(uiState: RecommendUserItemUiState?) {
        // A null state hides the whole row, so the previous user's data is not left on screen.
        itemView.isVisible = uiState != null
        uiState ?: return
        binding.root.onClick {
            // The caller's hook runs before navigation to the user's jump url.
            uiState.beforeClickItem?.invoke()
            Nav.from(it.context).toUri(uiState.jumpUrl)
        }
        binding.hvRecommendUserItemFollow.onClick {
            uiState.beforeClickFollowView?.invoke()
            // changeFollow acts on the relationship set further down in this bind.
            binding.hvRecommendUserItemFollow.changeFollow()
        }
        binding.ivRecommendUserItemAvatar.setImageUrl(uiState.avatar)
        binding.tvRecommendUserItemName.text = uiState.name
        binding.ivRecommendUserValrinorBadge.isVisible = uiState.isHero
        binding.ivRecommendUserItemVip.isVisible = uiState.isVip
        binding.tvRecommendUserItemSubDescription.text = uiState.subDescription
        binding.hvRecommendUserItemFollow.setRelationship(RelationshipModel(uiState.id, uiState.isFollowing, 0))
        // Follow is hidden when the state does not allow it.
        binding.hvRecommendUserItemFollow.isGone = !uiState.followEnable
        // With no designs the strip is hidden, though an adapter is still set.
        binding.recyclerView.isGone = uiState.designs.isEmpty()
        // A design tap opens design detail with all of this user's designs as snapshots, starting
        // at the tapped index.
        binding.recyclerView.adapter = ImageAdapter(itemView.context, uiState.designs) { index ->
            ApiCenter.get(IHSDesignRouter::class.java).toDesignDetail(itemView.context, uiState.designs.map { it.toSnapshot() }, index)
        }
    }
}
