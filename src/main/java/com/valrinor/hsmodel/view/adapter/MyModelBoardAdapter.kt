/*
 * Shows paged ModelBoardUiState entries as MyModelBoardVH rows, diffed with ModelBoardInfoDiffer.
 * Its layout type and offsets are forwarded to a delegate, as in ModelPagingAdapter.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.databinding.LayoutMyModelBoardItemBinding
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutType

class MyModelBoardAdapter :
    PagingDataAdapter<ModelBoardUiState, MyModelBoardVH>(ModelBoardInfoDiffer),
    IMultiLayoutAdapter {
    /**
     * The delegate is built with no arguments, so this list uses the delegate's default style and
     * spacing, not the waterfall settings used in ModelPagingAdapter.
     */
    private val delegate = MultiLayoutAdapterDelegate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyModelBoardVH {
        return MyModelBoardVH(LayoutMyModelBoardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyModelBoardVH, position: Int) {
        // A null from getItem, for a position not yet loaded, is handed to bind, which takes a
        // nullable state.
        holder.bind(getItem(position))
    }

    override val layoutType: MultiLayoutType get() = delegate.layoutType

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, layoutType: MultiLayoutType) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }
}
