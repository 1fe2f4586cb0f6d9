/*
 * Shows a fixed list of recommended users as cards. Each card has an avatar that opens the user's
 * profile, a follow control, a name, the first design image, hero and VIP badges, and a
 * follower/design summary. The adapter indexes datas directly, so replacing the list means
 * creating a new adapter. Nullable user fields fall back to empty strings, false or 0 instead of
 * failing.
 */
package com.valrinor.hsprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.valrinor.hsprofile.databinding.LayoutRecommendFollowItemBinding
import com.valrinor.hsprofile.model.RecommendUserItemBean
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil

class RecommendFollowListAdapter(
    val datas: List<RecommendUserItemBean>,
) : RecyclerView.Adapter<RecommendFollowListAdapter.VH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The item view is inflated with no parent.
        return RecommendFollowListAdapter.VH(LayoutRecommendFollowItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(datas[position])

    }

    override fun getItemCount(): Int = datas.size

    class VH(val binding: LayoutRecommendFollowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Corner styling, the random avatar placeholder and the design placeholder are applied
         * once per holder, not on each bind.
         */
        init {
            binding.root.setOutlineCorner(12.toDp())
            binding.imgAvatar.setRoundCorner(16.toDp())
            binding.imgAvatar.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, true))

            binding.imgDesign.setDefaultPlaceHolder()
        }

        fun bind(itemBean: RecommendUserItemBean) {
            // If the user or its id is null, "" is passed as the profile id.
            binding.imgAvatar.onClick {
                (ApiCenter.apiMap[IHSProfileRouter::class.java] as IHSProfileRouter)
                    .toUserProfile(it.context, itemBean.user?.id?:"")
            }
            // Unlike the MGM list, the follow view is fetched from the factory and bound again on
            // every bind.
            binding.followView.bindFollowView(
                (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                    .businessViewFactory
                    .obtainFollowView(binding.root.context)
            )
            binding.followView.onClick {
                binding.followView.changeFollow()
            }
            // Missing name parts become empty, and the space is always kept. For example,
            // firstName "Ann" with a null lastName gives "Ann ".
            binding.tvName.text = "${itemBean.user?.firstName ?: ""} ${itemBean.user?.lastName ?: ""}"
            binding.followView.setRelationship(
                RelationshipModel(itemBean.user?.id ?: "", itemBean.user?.isfollowing ?: false, 0)
            )

            val designs = itemBean.designs
            // Only the first design's image is shown. With no designs, "" is passed.
            binding.imgDesign.setImageUrl(designs?.firstOrNull()?.image ?: "")
            binding.imgAvatar.setImageUrl(itemBean.user?.avatar ?: "")
            binding.imgHero.isVisible = itemBean.user?.isHero?:false
            binding.imgVip.isVisible = itemBean.user?.stylerMemberShip?:false
            // Null follower or design counts are formatted as 0.
            binding.tvDesc.text =  HSFormatUtils.formatUserSubDescription(
                itemBean.user?.followerCount?:0,itemBean.user?.designCount?:0
            )
        }


    }
}
