/*
 * Shows one recommended user in pre-search results: a rounded avatar, a bold-styled name, hero and
 * VIP badges, and two subtitle lines. A null state hides the row, and a tap opens the user's
 * jumpUrl.
 */
package com.valrinor.search.view.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.valrinor.search.databinding.HsPreSearchItemUserBinding
import com.valrinor.search.view.setSearchKeyBoldInText
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class PreSearchUserItemViewHolder(val binding: HsPreSearchItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A fixed 24dp corner radius is set once per holder rather than on every bind.
     */
    init {
        binding.ivAvatar.setRoundCorner(24.toDp())
    }

    fun bind(uiState: RecommendUserItemUiState?) {
        // A null state hides the whole row and leaves its fields as they were last bound.
        itemView.isVisible = uiState != null
        uiState?.let {
            binding.tvName.setSearchKeyBoldInText( uiState.name)
            // Any beforeClickItem hook runs before Nav opens jumpUrl from the tapped view's
            // context.
            itemView.onClick {
                uiState.beforeClickItem?.invoke()
                Nav.from(it.context).toUri(uiState.jumpUrl)
            }
            binding.ivAvatar.setImageUrl(uiState.avatar)
            // Each badge is visible only when its flag is true.
            binding.ivHero.isVisible = uiState.isHero
            binding.ivVip.isVisible = uiState.isVip
            binding.tvSub1.text = uiState.valrinorId
            binding.tvSub2.text = uiState.subDescription
        }
    }

}
