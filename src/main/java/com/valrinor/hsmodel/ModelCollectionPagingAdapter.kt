/*
 * Shows model-package pages in a RecyclerView as a two-column waterfall. Paging items are diffed
 * with ModelCollectionInfoDiff, and each row is inflated from its binding without being attached
 * to the parent. Binding hands the item and the click callback to ModelCollectionVH, while spacing
 * and layout type come from a MultiLayoutAdapterDelegate.
 */
package com.valrinor.hsmodel

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.databinding.ModelLayouytModelCollectionBinding
import com.valrinor.hsmodel.view.adapter.ModelCollectionInfoDiff
import com.valrinor.hsmodel.view.adapter.ModelCollectionVH
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.toDp

class ModelCollectionPagingAdapter :
    PagingDataAdapter<ModelPackagePageListData, ModelCollectionVH>(ModelCollectionInfoDiff),
    IMultiLayoutAdapter {
    /**
     * Read at bind time, so it should be set before rows are bound; rows bound while it is null
     * receive null.
     */
    var clickCallBack: ((data: ModelPackagePageListData?) -> Unit)? = null
    override fun onBindViewHolder(holder: ModelCollectionVH, position: Int) {
        // getItem can return null for a placeholder, and the holder receives that null as is.
        holder.bind(getItem(position), clickCallBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelCollectionVH {
        val binding = ModelLayouytModelCollectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelCollectionVH(binding)
    }

    /**
     * Two columns with no outer padding and 12 gaps vertically and horizontally, each converted
     * with toDp.
     */
    private val delegate = MultiLayoutAdapterDelegate(
        waterfallLayoutStyle = MultiLayoutStyle.WaterfallStyle(
            2,
            padding = Rect(0, 0, 0, 0)
            , vGap = 12.toDp(), hGap = 12.toDp()
        ), defaultLayoutType = MultiLayoutType.WaterFall
    )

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
