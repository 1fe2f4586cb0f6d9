/*
 * Shows one MetaTierUiState in a bare TextView: padding is fixed once at creation, and each bind
 * resets the text, boldness, colour and click action.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvario.android.common.onClick
import com.talvario.android.common.toDp

class MetaTierVH(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    init {
        val padding = 12.toDp()
        textView.setPadding(padding, padding, padding, padding)
    }

    fun bind(item: MetaTierUiState) {
        textView.text = item.data.lanValue
        textView.paint.isFakeBoldText = item.selected
        textView.setTextColor(if (item.selected) Color.BLACK else Color.GRAY)
        // The closure captures this item, so a recycled row reports the tier it was last bound to.
        itemView.onClick {
            item.onClick.invoke(item.data)
        }
    }
}
