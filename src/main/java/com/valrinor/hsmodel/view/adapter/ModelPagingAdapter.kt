/*
 * Shows paged ModelInfo items as ModelItemVH cards, diffed with ModelDiff. Layout type and item
 * spacing are forwarded to a MultiLayoutAdapterDelegate set up as a three-column waterfall.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.databinding.ModelLayoutModelItemBinding
import com.valrinor.hsmodel.model.ModelInfo
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.toDp

internal class ModelPagingAdapter : PagingDataAdapter<ModelInfo, ModelItemVH>(ModelDiff), IMultiLayoutAdapter {
    /**
     * Three spans, 6dp horizontal padding on the left and right, and 12dp gaps both across and
     * down; the padding Rect leaves top and bottom at 0.
     */
    private val delegate =
        MultiLayoutAdapterDelegate(
            null,
            MultiLayoutStyle.WaterfallStyle(
                spanCount = 3,
                padding = Rect(6.toDp(), 0, 6.toDp(), 0),
                hGap = 12.toDp(),
                vGap = 12.toDp(),
            ),
            MultiLayoutType.WaterFall,
        )

    /**
     * getItem can return null for positions that are not loaded yet, and bind accepts null.
     */
    override fun onBindViewHolder(holder: ModelItemVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelItemVH {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val binding = ModelLayoutModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelItemVH(binding)
    }

    /**
     * The layout type and offsets come from the delegate, so the style chosen above decides the
     * spacing.
     */
    override val layoutType: MultiLayoutType get() = delegate.layoutType

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, layoutType: MultiLayoutType) {
        delegate.getItemOffsets(outRect, view, parent, layoutType)
    }
}
