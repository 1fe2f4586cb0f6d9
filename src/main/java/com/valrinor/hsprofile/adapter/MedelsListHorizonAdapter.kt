/*
 * Lists medals in a diffing ListAdapter, creating one horizontal medal row per item and passing
 * each bound holder the current clickCallBack. Item spacing and the layout type reported through
 * IMultiLayoutAdapter both come from a delegate built with the linear default style.
 */
package com.valrinor.hsprofile.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsHorizontalBinding
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType

class MedelsListHorizonAdapter :
    ListAdapter<MedalListData, MedelsListHorizontalVH>(MedelsListHorizontalInfoDiff), IMultiLayoutAdapter {
    /**
     * Passed to each holder when it binds, so assigning it later only reaches rows bound
     * afterwards; null leaves taps doing nothing.
     */
    var clickCallBack: ((MedalListData) -> Unit)? = null
    private val delegate = MultiLayoutAdapterDelegate(MultiLayoutStyle.LINEAR_DEFAULT)

    override fun onBindViewHolder(holder: MedelsListHorizontalVH, position: Int) =
        holder.bind(getItem(position), clickCallBack)


    /**
     * Every row uses the same layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedelsListHorizontalVH =
        MedelsListHorizontalVH(
            ItemMedelsHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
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
