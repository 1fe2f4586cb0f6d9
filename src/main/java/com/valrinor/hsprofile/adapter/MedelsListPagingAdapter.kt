/*
 * Pages medal categories into a list through PagingDataAdapter, diffing with MedalClassifyInfoDiff
 * and binding each category into a MedelsListVH along with the current clickCallBack. Offsets and
 * the layout type come from a delegate built with the linear default style.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsVerticalBinding
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType

class MedelsListPagingAdapter :
    PagingDataAdapter<MedalClassifyData, MedelsListVH>(MedalClassifyInfoDiff), IMultiLayoutAdapter {
    /**
     * Receives a category together with a medal; the value current at bind time is handed to each
     * holder.
     */
    var clickCallBack: ((MedalClassifyData, MedalListData) -> Unit)? = null

    private val delegate = MultiLayoutAdapterDelegate(MultiLayoutStyle.LINEAR_DEFAULT)

    override fun onBindViewHolder(holder: MedelsListVH, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, so the holder receives a
        // nullable item.
        holder.bind(getItem(position), clickCallBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedelsListVH =
        MedelsListVH(
            ItemMedelsVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, layoutType: MultiLayoutType) =
        delegate.getItemOffsets(outRect, view, parent, layoutType)

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType
}
