/*
 * Checks the model tab against the local server: it lists eight models and two packages, and
 * choosing the brand "Casa Luce" in the brand filter shows that brand on the tab and narrows the
 * list to mo2, mo4 and mo5. The tab fragment is created by its provider and added to a bare
 * activity.
 */
package com.valrinor.hsmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsmodel.ModelTestSupport.idle
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.ModelBrandFilterView
import com.valrinor.hsmodel.view.ModelListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The model tab lists the server's models; choosing a brand in the brand filter narrows the list to that brand. */
@RunWith(RobolectricTestRunner::class)
class ModelTabTest {
    @Test
    fun listsTheModelsAndTheBrandFilterNarrowsThem() {
        ModelTestSupport.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ModelFragmentProvider().newInstance() as ModelMainFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        // The model list is the child fragment the tab registered under this tag.
        val list = tab.childFragmentManager.findFragmentByTag("MODEL_MAIN_LIST_FRAGMENT") as ModelListFragment
        // Re-reads the adapter's snapshot on every call, so it reflects the list after the filter
        // reloads it.
        fun ids() = list.pagingAdapter.snapshot().items.map { (it as ModelInfo).id }
        assertEquals(listOf("mo1", "mo2", "mo3", "mo4", "mo5", "mo6", "mo7", "mo8"), ids())
        assertEquals(listOf("p1", "p2"), tab.viewModel.modelCollectionsFlow.value.map { it.id })

        tab.binding.brandFilter.performClick()
        idle()
        // The brand filter view is the first child placed into the popup's filter container.
        val brands = (tab.binding.filterPopContainer.findViewById<android.widget.FrameLayout>(R.id.filterContainer)!!.getChildAt(0) as ModelBrandFilterView).recyclerView
        // Each brand row's item view is itself a TextView; the row whose text matches is picked by
        // its text rather than by a fixed position.
        val row = (0 until brands.adapter!!.itemCount).map { brands.findViewHolderForAdapterPosition(it) as RecyclerView.ViewHolder }
            .first { (it.itemView as android.widget.TextView).text == "Casa Luce" }
        row.itemView.performClick()
        idle()
        assertEquals("Casa Luce", tab.binding.tvBrand.text.toString())
        // Three of the eight models remain, in the server's order.
        assertEquals(listOf("mo2", "mo4", "mo5"), ids())
    }
}
