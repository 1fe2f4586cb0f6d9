/*
 * Adds two extra row kinds to a paging feed adapter: a tappable header and a recommended-follow
 * list. getItemViewType maps an item's viewType onto these constants or defers to the superclass,
 * and onCreateViewHolder then builds the matching holder. The header logs an analytics click and
 * navigates to the recommended-users page, while the list view comes from the profile API's view
 * factory.
 */
package com.valrinor.hscommunity.mvi.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.databinding.LayoutCommunityFollowTopBinding
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.taobao.android.nav.Nav

class CommunityFlowAdapter : DesignFlowPagingAdapter() {

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a page slot that is not loaded yet, falls through to the
        // superclass's view type.
        return when (getItem(position)?.viewType) {
            VIEW_TYPE_FOLLOW_TOP -> VIEW_TYPE_FOLLOW_TOP
            VIEW_TYPE_FOLLOW_LIST -> VIEW_TYPE_FOLLOW_LIST
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOLLOW_TOP -> {
                LayoutCommunityFollowTopBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { binding ->
                    binding.root.onClick {
                        AnalyticsUtils.getInstance().trackClickEvent("community_main", "click_discover_user", null)
                        Nav.from(it.context).toUri("valrinor://m.valrinor.com/recommendUsers")
                    }
                }.let {
                    FollowTopVH(it)
                }
            }

            VIEW_TYPE_FOLLOW_LIST -> {
                // The profile API is looked up and a new view is built for each holder that is
                // created.
                ApiCenter.get(IHSProfileApi::class.java).businessViewFactory.obtainRecommendFollowListView(parent.context).getView().let {
                    FollowListVH(it)
                }
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    class FollowTopVH(val binding: LayoutCommunityFollowTopBinding) : RecyclerView.ViewHolder(binding.root)
    class FollowListVH(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * These values are checked before the superclass's view types, so any superclass type
         * equal to 100 or 200 would be routed to these holders.
         */
        const val VIEW_TYPE_FOLLOW_TOP = 100
        const val VIEW_TYPE_FOLLOW_LIST = 200
    }
}
