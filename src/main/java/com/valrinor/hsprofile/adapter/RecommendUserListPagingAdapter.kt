/*
 * Shows a paged list of recommended users, binding each item into a RecommendUserItemViewHolder
 * inflated from ItemRecommendUserBinding. RecommendUserItemDiff decides which items changed
 * between pages. Spacing and the reported layout type both come from one
 * MultiLayoutAdapterDelegate, so a host that reads IMultiLayoutAdapter gets offsets and type from
 * the same linear style.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.databinding.ItemRecommendUserBinding
import com.valrinor.hsprofile.model.RecommendUserItemUiState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.toDp

class RecommendUserListPagingAdapter :
    PagingDataAdapter<RecommendUserItemUiState, RecommendUserItemViewHolder>(RecommendUserItemDiff),
    IMultiLayoutAdapter {

    /**
     * The Rect gives per-side values (left 20, top 10, right 0, bottom 24, all passed through
     * toDp), and the second argument is 24 through toDp; how each value is applied is up to the
     * delegate.
     */
    private val delegate = MultiLayoutAdapterDelegate(
        MultiLayoutStyle.LinearStyle(
            Rect(20.toDp(), 10.toDp(), 0, 24.toDp()),
            24.toDp()
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserItemViewHolder {
        val binding = ItemRecommendUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendUserItemViewHolder, position: Int) {
        // PagingDataAdapter.getItem returns null for a placeholder position that is not loaded
        // yet, so bind must accept null.
        holder.bind(getItem(position))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        layoutType: MultiLayoutType
    ) {
        // Forwards to the delegate, so this adapter's offsets always follow the style built above.
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType
}
