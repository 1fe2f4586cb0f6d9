/*
 * Pages SelectableContest items into a RecyclerView and reports taps through onClick. Row views
 * come from the contest API registered in ApiCenter. Item spacing and layout type are both
 * forwarded to one MultiLayoutAdapterDelegate, so the adapter keeps no layout state of its own.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscontestapi.IHSContestApi
import com.valrinor.hstoolv2.publish.model.SelectableContest
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick

class SelectableContestAdapter(
    private val onClick: (SelectableContest) -> Unit
) : PagingDataAdapter<SelectableContest, SelectableContestViewHolder>(SelectableContestDiff),
    IMultiLayoutAdapter {

    private val delegate = MultiLayoutAdapterDelegate()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableContestViewHolder {
        // ApiCenter must hold an IHSContestApi under this key, otherwise the cast throws when a
        // row is created.
        val contestItem = (ApiCenter.apiMap[IHSContestApi::class.java] as IHSContestApi).contestItemViewFactory
            .obtainContestItemView(
                parent, false
            )
        return SelectableContestViewHolder(contestItem)
    }

    override fun onBindViewHolder(holder: SelectableContestViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and setData hides those rows.
        holder.setData(getItem(position))
        holder.itemView.onClick {
            // The item is looked up again when the tap happens instead of being captured at bind
            // time. A null item sends nothing.
            getItem(position)?.let {
                onClick(it)
            }
        }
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
