/*
 * Runs the whole publish form for design d6. The plugin's designPublishV4 call opens
 * PublishActivity, where the test sets a title. It opens AddTagActivity from the hashtag layout
 * and picks the first tag, which finishes that screen, then returns to the form. Next it opens the
 * contest chooser dialog and picks the first contest. After publishing, the server must hold the
 * title, status 1, one tag and contest "1", and the success screen must name the "Cosy Autumn"
 * contest.
 */
package com.valrinor.hstoolv2

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.valrinor.hstoolv2.ToolTestSupport.find
import com.valrinor.hstoolv2.ToolTestSupport.idle
import com.valrinor.hstoolv2.publish.activity.AddTagActivity
import com.valrinor.hstoolv2.publish.activity.PublishActivity
import com.valrinor.hstoolv2.publish.activity.PublishSuccessActivity
import com.valrinor.hstoolv2.publish.fragment.SelectableContestListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tool page's publish call opens the publish form; title, a hashtag and a contest reach the server, then the success screen. */
@RunWith(RobolectricTestRunner::class)
class ToolPublishTest {

    /**
     * Returns the first child of the first RecyclerView, found depth-first, that is shown and has
     * at least one child; hidden or empty lists are passed over. The !! throws when no such list
     * exists.
     */
    private fun firstRow(root: View): View {
        fun list(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.isShown && it.childCount > 0 } ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Child 0 is the first row currently attached, not necessarily adapter position 0 if the
        // list has scrolled.
        return list(root)!!.getChildAt(0)
    }

    @Test
    fun publishWithTitleTagAndContest() {
        ToolTestSupport.start()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HSCommonWvPlugin().execute("designPublishV4", "{\"id\":\"d6\",\"toolVersion\":\"v4\"}", null)
        val formScreen = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val form = formScreen.get()
        idle()

        form.binding.etTitle.setText("Sunlit bathroom")
        // The first child of the hashtag layout opens the tag picker, whose intent is then read
        // from the form's shadow.
        form.binding.hashTagLayout.getChildAt(0).performClick()
        val tagScreen = Robolectric.buildActivity(AddTagActivity::class.java, shadowOf(form).nextStartedActivity).setup()
        idle()
        firstRow(tagScreen.get().binding.listContainer).performClick()
        // Picking a tag row finishes the tag screen.
        assertTrue(tagScreen.get().isFinishing)
        // Robolectric does not advance lifecycles itself: the finished tag screen is taken down
        // and the form paused and resumed, as on returning to it.
        tagScreen.pause().stop().destroy()
        formScreen.pause().resume()

        form.binding.llContestInfo.performClick()
        idle()
        // The chooser is the DialogFragment added under the "CONTEST_SELECTOR" tag; its contest
        // list lives in the dialog's own child fragment manager.
        val chooser = form.supportFragmentManager.findFragmentByTag("CONTEST_SELECTOR") as DialogFragment
        val contests = chooser.childFragmentManager.fragments.first { it is SelectableContestListFragment }
        firstRow(contests.requireView()).performClick()
        idle()

        form.binding.tvPublish.performClick()
        idle()
        val design = find("designs", "d6")
        assertEquals("Sunlit bathroom", design.getString("title"))
        // Publishing leaves status 1, the same value WebEditTest checks after publishing a draft.
        assertEquals(1, design.getInt("status"))
        assertEquals(1, design.getJSONArray("tags").length())
        assertEquals("1", design.getJSONArray("contests").getString(0))

        // The success screen is built from the intent the form started after publishing.
        val success = Robolectric.buildActivity(PublishSuccessActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, success.binding.tvCheckContest.visibility)
        // The shown text doubles as the assertion message, so a failure prints what was on screen.
        assertTrue(success.binding.tvCheckContest.text.toString(), success.binding.tvCheckContest.text.contains("Cosy Autumn"))
    }
}
