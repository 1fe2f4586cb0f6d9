/*
 * Swaps the fragment's multi-cluster filter icon, using the filled drawable for true and the plain
 * one for false. It reads viewBinding on each emission, so collect it only while the view exists.
 */
package com.valrinor.hscommunity.mvi.view

import com.valrinor.hscommunity.R
import kotlinx.coroutines.flow.FlowCollector

internal class MultiClusterFilterIconCollector(private val fragment: CommunityPagerItemFragment):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.viewBinding.ivCommunityMultiClusterFilter.setImageResource(
            if (value) R.drawable.hs_ic_multi_cluster_filter_filled
            else R.drawable.hs_ic_multi_cluster_filter
        )
    }
}
