/*
 * Binds a paged list of ContestInfoModel rows to ContestViewHolder items, comparing entries with
 * ContestDiff. Both callbacks pass unchanged into every holder it creates. Item spacing and layout
 * type are forwarded to a MultiLayoutAdapterDelegate that it owns.
 */
package com.valrinor.hsdesign.mvi.view.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutType

class ContestAdapter(
    private val clickCallBack: ((contest: ContestInfoModel) -> Unit)?,
    private val submitClickCallBack: ((contest: ContestInfoModel) -> Unit)?
) : PagingDataAdapter<ContestInfoModel, ContestViewHolder>(ContestDiff),
    IMultiLayoutAdapter {
    private val delegate = MultiLayoutAdapterDelegate()

    override fun onBindViewHolder(holder: ContestViewHolder, position: Int) {
        // getItem may return null for a placeholder slot, and the holder then hides itself.
        holder.setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestViewHolder {
        // viewType is ignored because every row uses the same holder type.
        return ContestViewHolder(parent, clickCallBack, submitClickCallBack)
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
