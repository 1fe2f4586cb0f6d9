/*
 * Robolectric tests of the filter UI on the search results list. The first searches "design",
 * opens the room-type drop-down and taps "Living room", then adds "Modern" in the multi-cluster
 * dialog; each step should narrow the shown design ids. The second detaches and re-attaches the
 * drop-down pop fragment to check that its binding follows the new view. laidOut and tap let the
 * test find and press views by their text.
 */
package com.valrinor.hsdesigncore

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valrinor.hsdesigncore.widget.filter.HSDropDownPopFragment
import com.valrinor.hsdesigncore.widget.filter.HSFilterClustersDialog
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import com.valrinor.search.SearchMainActivity
import com.valrinor.search.view.ContentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The filter UI on a design list: a drop-down tag's pop-up and the multi-cluster dialog post filter updates that the list applies. */
@RunWith(RobolectricTestRunner::class)
class FilterUiTest {

    /**
     * 20 rounds of moving the looper clock 400 ms ahead and sleeping 100 ms: 8 s of looper time,
     * about 2 s of wall time.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(100) }

    /**
     * Views added since the last pass have no size until measured and laid out, so this gives the
     * tree an exact 1080×1920 pass before tap or a view-holder lookup.
     */
    private fun laidOut(root: View): View {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /**
     * Depth-first, it clicks the first TextView whose text equals text exactly and returns
     * performClick's result, which is true only if a listener ran. any() stops at that first
     * match, so at most one view is clicked, and false means nothing matched.
     */
    private fun tap(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) return v.performClick()
        return v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it), text) }
    }

    @Test
    fun dropDownTagAndFilterDialogNarrowTheList() {
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        // With no one signed in, the search runs as a guest.
        ProfileTestSupport.signOut() // no one signed in: the last test's session outlives its app
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/search")).setClass(app, SearchMainActivity::class.java)
        val screen = Robolectric.buildActivity(SearchMainActivity::class.java, route).setup().get()
        // The text is set and settled before the IME search action, which is what starts the
        // query.
        screen.binding.etSearch.setText("design")
        idle()
        screen.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val list = screen.supportFragmentManager.findFragmentByTag("f0") as ContentListFragment
        // Each item's id is read from its toString with id=(d\d), so only one digit after "d" is
        // kept. The !! fails for an item whose text has no such id.
        fun shown() = list.pagingAdapter.snapshot().items.map { Regex("id=(d\\d)").find(it.toString())!!.groupValues[1] }.toSet()
        assertEquals(setOf("d1", "d2", "d3", "d4", "d5"), shown())

        laidOut(screen.window.decorView)
        val roomTag = list.dropDownTagListAdapter.currentList.indexOfFirst { it.clusterId == "designRoomType" }
        list.viewBinding.rvDropDownFilterTag.findViewHolderForAdapterPosition(roomTag)!!.itemView.performClick()
        idle()
        // The pop-up's views are new, so the window is laid out again before the tap.
        assertEquals(true, tap(laidOut(screen.window.decorView), "Living room"))
        idle()
        assertEquals(setOf("d1", "d4", "d5"), shown()) // the seed's living rooms

        list.viewBinding.ivMultiClusterFilter.performClick()
        idle()
        val dialog = list.childFragmentManager.findFragmentByTag("HSFilterClustersDialog") as HSFilterClustersDialog
        // The dialog has its own window, laid out apart from the activity's.
        assertEquals(true, tap(laidOut(dialog.requireDialog().window!!.decorView), "Modern"))
        idle()
        dialog.binding.tvFilterOk.performClick()
        idle()
        // Both filters hold at once: Modern on top of Living room leaves d1.
        assertEquals(setOf("d1"), shown()) // modern living rooms
    }

    @Test
    fun dropDownPopBindsItsNewViewWhenTheViewIsRecreated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pop = HSDropDownPopFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pop).commitNow()
        idle()
        // A detach destroys the fragment's view but keeps the fragment; the attach makes a new
        // view.
        host.supportFragmentManager.beginTransaction().detach(pop).commitNow()
        idle()
        host.supportFragmentManager.beginTransaction().attach(pop).commitNow()
        idle()
        assertSame(pop.requireView(), pop.viewBinding.root) // not the first, destroyed view
    }
}
