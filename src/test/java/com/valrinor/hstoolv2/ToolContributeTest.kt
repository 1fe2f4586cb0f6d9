/*
 * Checks the contest contribution path of the tool API. preContribution marks contest "1" as
 * current, as when the tool is opened from that contest. onSaveDesignSuccess for d1 then shows a
 * suggestion popup inside the home activity's window and leaves d1 pending for that contest.
 * Tapping the popup's contribute button enters d1 in the contest on the local server, shows the
 * success popup, and clears both the current contest and d1's pending entry. The popup helper
 * finds each popup by searching the window's view tree.
 */
package com.valrinor.hstoolv2

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.talvario.android.common.ApiCenter
import com.valrinor.hstool.ToolContributeManager
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.hstoolv1.contribution.ToolV1ContributionSuccessPopupView
import com.valrinor.hstoolv1.contribution.ToolV1SuggestContributionPopupView
import com.valrinor.hstoolv2.ToolTestSupport.find
import com.valrinor.hstoolv2.ToolTestSupport.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A design saved in a contest session is suggested for the contest; submitting it enters it on the server and shows the success popup. */
@RunWith(RobolectricTestRunner::class)
class ToolContributeTest {

    /**
     * Depth-first search that checks the root first, then each child in order, and returns the
     * first view of the given class. A view that is not a ViewGroup and does not match yields
     * null.
     */
    private fun <T : View> popup(type: Class<T>, root: View): T? = if (type.isInstance(root)) type.cast(root)
            else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { popup(type, g.getChildAt(it)) } }

    @Test
    fun savedDesignIsSuggestedAndSubmittedToTheContest() {
        ToolTestSupport.start()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tool API instance registered in ApiCenter's map, cast to its interface.
        val api = ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi
        ToolContributeManager.preContribution(ToolContestExtras("1", "Cosy Autumn")) // the tool was opened from the contest

        api.onSaveDesignSuccess("d1")
        idle()
        val suggest = popup(ToolV1SuggestContributionPopupView::class.java, home.window.decorView)!!
        // getValidPendingContributeContestExtras is a suspend function, so runBlocking is used to
        // call it from the test thread.
        assertEquals("1", runBlocking { api.getValidPendingContributeContestExtras("d1") }!!.id)

        suggest.binding.tvContribution.performClick()
        // Drain, wait 300 ms of real time, then drain again: the submit's work off the main thread
        // gets time to finish, and whatever it posts back is then run.
        idle(); Thread.sleep(300); idle()
        assertEquals("1", find("designs", "d1").getJSONArray("contests").getString(0))
        assertNotNull(popup(ToolV1ContributionSuccessPopupView::class.java, home.window.decorView))
        // After a submission neither a current contest nor a pending entry for d1 remains.
        assertNull(api.getCurrentContributeContestExtras())
        assertNull(runBlocking { api.getValidPendingContributeContestExtras("d1") })
    }
}
