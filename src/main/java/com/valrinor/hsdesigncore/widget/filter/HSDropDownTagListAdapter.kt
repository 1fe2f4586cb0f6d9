/*
 * Shows drop-down tag rows in a RecyclerView, matches old and new rows by cluster id, and puts
 * each row's name into a new HSDropDownTagView. The click handler is set once per holder when it
 * is created. It reports the view and the item now at the holder's position, so the caller knows
 * which view was tapped.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvario.android.common.onClick

class HSDropDownTagListAdapter(private val itemClickListener: (HSDropDownTagView, HSDropDownTagItemUiState) -> Unit) :
    ListAdapter<HSDropDownTagItemUiState, HSDropDownTagListAdapter.HSDropDownTagListViewHolder>(HSDropDownTagDiff) {
    class HSDropDownTagListViewHolder(val dropDownTagView: HSDropDownTagView) : RecyclerView.ViewHolder(dropDownTagView) {
        fun bind(cluster: HSDropDownTagItemUiState) {
            dropDownTagView.onUpdate(cluster)
        }
    }

    object HSDropDownTagDiff : DiffUtil.ItemCallback<HSDropDownTagItemUiState>() {
        override fun areItemsTheSame(oldItem: HSDropDownTagItemUiState, newItem: HSDropDownTagItemUiState): Boolean {
            // A matching cluster id means the same row, so a renamed cluster counts as a change
            // rather than a removal and an insertion.
            return oldItem.clusterId == newItem.clusterId
        }

        override fun areContentsTheSame(oldItem: HSDropDownTagItemUiState, newItem: HSDropDownTagItemUiState): Boolean {
            // Data-class equality also compares onObtainSingleFilterArgs, so a different function
            // object can make the row count as changed.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HSDropDownTagListViewHolder {
        return HSDropDownTagListViewHolder(HSDropDownTagView(parent.context)).apply {
            dropDownTagView.onClick {
                // bindingAdapterPosition is -1 while the holder is unbound or being removed; this
                // check keeps getItem from failing in that case.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < itemCount) {
                    itemClickListener(dropDownTagView, getItem(bindingAdapterPosition))
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: HSDropDownTagListViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}
