package com.valrinor.hsprofile

import com.valrinor.hsprofile.activity.CustomSortActivity
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Custom sort of the favourites: moving the second board first and pressing done saves that order on the server. */
@RunWith(RobolectricTestRunner::class)
class CustomSortTest {
    private fun sortOf(id: String) = JSONArray(LocalServer.state("boards")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("id") == id } }.getInt("sort")

    @Test
    fun draggedOrderIsSaved() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(CustomSortActivity::class.java).setup().get()
        ProfileTestSupport.idle()
        assertEquals(listOf("bd1", "bd2"), screen.dragCallBack.data.map { it.id })
        val rv = screen.binding.recycleView
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        screen.dragCallBack.onMove(rv, rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(0)!!)
        screen.binding.tvDone.performClick()
        ProfileTestSupport.idle()
        assertEquals(0, sortOf("bd2"))
        assertEquals(1, sortOf("bd1"))
        assertEquals(true, screen.isFinishing)
    }
}
