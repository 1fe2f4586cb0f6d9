/*
 * Shows a fixed list of ModelBand items in a RecyclerView with a waterfall layout, a fixed 480 dp
 * height and a light grey background. Each choice made in the adapter is passed straight to
 * onChose.
 */
package com.valrinor.hsmodel.view

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.model.ModelBand
import com.valrinor.hsmodel.view.adapter.BrandFilterAdapter
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import kotlinx.coroutines.flow.MutableStateFlow

class ModelBrandFilterView(context: Context, data: List<ModelBand>, filter:  MutableStateFlow<ModelBand?>, onChose: (ModelBand) -> Unit) : FrameLayout(context) {
    val data: List<ModelBand> = data
    val filter: MutableStateFlow<ModelBand?> = filter
    val onChose: (ModelBand) -> Unit = onChose
    val recyclerView: RecyclerView = RecyclerView(context)
    /**
     * The adapter gets the flow's value once, at construction, because this view never collects
     * the flow.
     */
    val filterAdapter: BrandFilterAdapter = BrandFilterAdapter(filter.value, {onChose(it)})

    init {
        // A width of -1 is MATCH_PARENT.
        addView(recyclerView, -1, 480.toDp())
        recyclerView.setBackgroundColor(Color.parseColor("#fff2f2f2"))
        // Nested scrolling is turned off on this list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutWaterfall(2)
        recyclerView.adapter = filterAdapter
        filterAdapter.submitList(data)
    }
}
