/*
 * Shows a list of filter item UI states as HSSurveyFilterItemView rows; ListAdapter works out row
 * changes between submitted lists with FilterItemDiff. Each holder gets one click listener when
 * created, which looks up its item by position at click time, so rebinding needs no new listener.
 * The item's own onSelect callback carries the tap back out, and bind turns the selected flag into
 * the view's state and typeface.
 */
package com.valrinor.hsdesigncore.widget.survey

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsdesigncore.widget.filter.HSFilterItemUiState
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp

class HSSurveyFilterItemsAdapter :
    ListAdapter<HSFilterItemUiState, HSSurveyFilterItemsAdapter.HSSurveyFilterItemViewHolder>(
        FilterItemDiff
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HSSurveyFilterItemViewHolder {
        val view = HSSurveyFilterItemView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = 4.toDp()
                rightMargin = 12.toDp()
                bottomMargin = 12.toDp()
            }
        }
        val holder = HSSurveyFilterItemViewHolder(view)
        holder.textView.onClick {
            // bindingAdapterPosition is -1 when the holder has no current position, as just after
            // its item is removed; the range check drops such clicks.
            if (holder.bindingAdapterPosition in 0 until itemCount) {
                getItem(holder.bindingAdapterPosition)?.onSelect?.invoke()
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: HSSurveyFilterItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HSSurveyFilterItemViewHolder(val textView: TextView) :
        RecyclerView.ViewHolder(textView) {
        fun bind(item: HSFilterItemUiState) {
            textView.text = item.name
            // The view's state lists read this flag, so it alone switches background and text
            // color.
            textView.isSelected = item.selected
            if (item.selected) {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
    }

    object FilterItemDiff : DiffUtil.ItemCallback<HSFilterItemUiState>() {
        override fun areItemsTheSame(
            oldItem: HSFilterItemUiState,
            newItem: HSFilterItemUiState,
        ): Boolean {
            // A row is matched by name plus value; a change in the selected flag keeps the same
            // row and only rebinds it.
            return oldItem.name == newItem.name && oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: HSFilterItemUiState,
            newItem: HSFilterItemUiState,
        ): Boolean {
            // Any difference that equals reports leads to a rebind through onBindViewHolder for
            // that row.
            return oldItem == newItem
        }

    }

}
