/*
 * Shows medals for sharing in a diffing ListAdapter and gives every position a view type, which
 * MedelsListShareVH turns into a different margin. Spacing between items and the reported layout
 * type come from a delegate built with the linear default style.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsShareBinding
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType

class MedelsListShareAdapter :
    ListAdapter<MedalListData, MedelsListShareVH>(MedelsListShareInfoDiff), IMultiLayoutAdapter {
    var clickCallBack: ((MedalListData) -> Unit)? = null

    private val delegate = MultiLayoutAdapterDelegate(MultiLayoutStyle.LINEAR_DEFAULT)

    override fun onBindViewHolder(holder: MedelsListShareVH, position: Int) =
        holder.bind(getItem(position), clickCallBack)


    /**
     * The view type is passed into the holder rather than used to pick a layout; every type
     * inflates the same binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedelsListShareVH =
        MedelsListShareVH(
            ItemMedelsShareBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewType
        )

    override fun getItemViewType(position: Int): Int {
        // Types repeat every 7 positions: remainder 0 gives type 1, 1 gives 3, 2 gives 2, and 3 to
        // 6 give 4; for example, position 9 gives 9 % 7 = 2, so type 2.
        return when(position%7){
            0 -> 1
            1 -> 3
            2 -> 2
            else -> 4
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, layoutType: MultiLayoutType) =
        delegate.getItemOffsets(outRect, view, parent, layoutType)

    override val layoutType: MultiLayoutType
        get() = delegate.layoutType

    companion object {
    }

}
