/*
 * Renders one ModelBand as a padded TextView, marks it red and bold when its id matches the
 * selected band's id, and passes clicks back with the band.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.model.ModelBand
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp

class ModelBandVH(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    init {
        textView.setPadding(20.toDp(), 8.toDp(), 20.toDp(), 8.toDp())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.setTextColor(Color.DKGRAY)
    }

    fun bind(item: ModelBand, selectedBand: ModelBand?, onClick: (data: ModelBand) -> Unit) {
        textView.onClick {
            onClick.invoke(item)
        }
        // Ids are compared, not objects; with selectedBand null the left side is null, so a band
        // whose own id is null counts as selected.
        val selected = selectedBand?.id == item.id
        textView.paint.isFakeBoldText = selected
        textView.setTextColor(if (selected) Color.RED else Color.DKGRAY)
        textView.text = item.name ?: "All"
    }
}
