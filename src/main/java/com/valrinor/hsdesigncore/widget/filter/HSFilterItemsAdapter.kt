/*
 * Shows filter options as recycled pill views and forwards taps to each option's own onSelect
 * callback, so the selection logic stays outside the adapter.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp

class HSFilterItemsAdapter :
    ListAdapter<HSFilterItemUiState, HSFilterItemsAdapter.HSFilterItemViewHolder>(FilterItemDiff) {


    class HSFilterItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(item: HSFilterItemUiState) {
            textView.text=item.name
            // Selection only flips isSelected; the view's state lists then pick the background and
            // text colour.
            textView.isSelected=item.selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HSFilterItemViewHolder {
        val view = parent.context.run {
            HSFilterItemView(this).apply {
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 12.toDp()
                    bottomMargin=12.toDp()
                }
                layoutParams=lp
            }
        }

        return HSFilterItemViewHolder(view).apply {
            textView.onClick {
                // The position can be NO_POSITION or stale while the list is changing, so taps
                // outside the current range are ignored.
                if(bindingAdapterPosition in 0 until itemCount) {
                    getItem(bindingAdapterPosition)?.onSelect?.invoke()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: HSFilterItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item)

    }

    object FilterItemDiff : DiffUtil.ItemCallback<HSFilterItemUiState>() {
        override fun areItemsTheSame(
            oldItem: HSFilterItemUiState, newItem: HSFilterItemUiState
        ): Boolean {
            // Identity is name plus value, without the cluster id, so two options with the same
            // pair in one list count as the same item.
            return oldItem.name == newItem.name && oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: HSFilterItemUiState, newItem: HSFilterItemUiState
        ): Boolean {
            // Compares every field, including the onSelect function, so a change to name, value,
            // selection or callback triggers a rebind.
            return oldItem == newItem
        }
    }
}
