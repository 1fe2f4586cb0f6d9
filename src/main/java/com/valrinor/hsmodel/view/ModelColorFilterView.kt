/*
 * Shows the model colors as a padded grey grid in a waterfall layout and reports a tapped color
 * through onChose.
 */
package com.valrinor.hsmodel.view

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.model.ModelColor
import com.valrinor.hsmodel.view.adapter.ColorFilterAdapter
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import kotlinx.coroutines.flow.MutableStateFlow

class ModelColorFilterView(context: Context, val data: List<ModelColor>, val filter: MutableStateFlow<ModelColor?>, val onChose: (ModelColor) -> Unit) : FrameLayout(context) {
    val recyclerView: RecyclerView = RecyclerView(context)
    /**
     * The adapter gets only the filter's value at construction time; later changes to the flow are
     * not passed to it here.
     */
    val filterAdapter: ColorFilterAdapter = ColorFilterAdapter(filter.value) { onChose(it) }

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(recyclerView, -1, -2)
        recyclerView.setBackgroundColor(Color.parseColor("#fff2f2f2"))
        recyclerView.setPadding(16.toDp(), 16.toDp(), 16.toDp(), 16.toDp())
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutWaterfall(6)
        recyclerView.adapter = filterAdapter
        filterAdapter.submitList(data)
    }
}
