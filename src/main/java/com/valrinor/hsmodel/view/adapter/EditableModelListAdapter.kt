/*
 * Pages EditableModelInfo entries into image cards with a payment mark, a collect icon and a
 * selection checkbox. Layout style comes from MultiLayoutAdapterDelegate, to which the
 * IMultiLayoutAdapter calls are delegated. The delegate is configured once with a waterfall style.
 * Taps on the image or collect icon are forwarded to the item's own callbacks; the adapter changes
 * no state itself.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.LayoutItemEditableModelBinding
import com.valrinor.hsmodel.model.EditableModelDiffer
import com.valrinor.hsmodel.model.EditableModelInfo
import com.talvario.android.common.IMultiLayoutAdapter
import com.talvario.android.common.MultiLayoutAdapterDelegate
import com.talvario.android.common.MultiLayoutStyle
import com.talvario.android.common.MultiLayoutType
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp

class EditableModelListAdapter : PagingDataAdapter<EditableModelInfo, EditableModelListAdapter.EditableModelVH>(EditableModelDiffer),
    IMultiLayoutAdapter by MultiLayoutAdapterDelegate(
        null,
        MultiLayoutStyle.WaterfallStyle(3, Rect(6.toDp(), 0, 6.toDp(), 0), 12.toDp(), 12.toDp()),
        MultiLayoutType.WaterFall
    ) {
    override fun onBindViewHolder(holder: EditableModelVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableModelVH {
        return EditableModelVH(LayoutItemEditableModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class EditableModelVH(private val binding: LayoutItemEditableModelBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.image.setDefaultPlaceHolder()
            binding.image.setRoundCorner(4.toDp())
        }

        /**
         * The item may be a null placeholder. Every read is null-safe, so null shows no payment
         * mark, the uncollected icon, an empty image URL and a hidden checkbox. Taps then invoke
         * nothing.
         */
        fun bind(item: EditableModelInfo?) {
            binding.ivModelItemPayment.setVisibility(
                if (item?.data?.needPay == true) View.VISIBLE else View.GONE
            )
            // Listeners are rebound on each bind so a recycled holder reports the item it
            // currently shows.
            binding.icCollect.onClick { item?.onCollect?.invoke(item.data) }
            binding.image.onClick { item?.onClick?.invoke(item.data) }
            binding.icCollect.setImageResource(
                if (item?.data?.collected == true) R.drawable.ic_icon_collected
                else R.drawable.ic_icon_uncollected
            )
            binding.image.setImageUrl(item?.data?.image ?: "")
            binding.checkbox.setVisibility(if (item?.editable == true) View.VISIBLE else View.GONE)

            // The selected or unselected icon is set even when the checkbox is hidden, so it is
            // already correct when editing turns on.
            binding.checkbox.setImageResource(if (item?.selected == true) R.drawable.ic_hs_icon_selected_black else R.drawable.ic_hs_icon_unselected_gray)
        }
    }
}
