/*
 * Checks how IHSContestApi maps LocalServer's seeded contests, and checks two
 * ContestDetailActivity screens opened through Nav. getContest is read for a running contest, a
 * later one and an unknown one; the unknown one must throw TalvarioRemoteException. The screen
 * tests sign in, route by contestId, build the activity from the started intent and idle. They
 * then check the requirement and award texts, App and Web tab switching, a refused contribution,
 * and the first winner row of each award list.
 */
package com.valrinor.hscontestapi

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talvario.android.common.ApiCenter
import com.taobao.android.nav.Nav
import com.valrinor.hsdesign.ContestDetailActivity
import com.valrinor.hsprofile.ProfileTestSupport
import com.talvario.network.exception.TalvarioRemoteException
import com.valrinor.hscontestapi.model.ContestInfoModel.ToolRequirement
import com.valrinor.hscontestapi.model.ContestStatus
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The contest API reads a contest from the server and maps it to the app's model. */
@RunWith(RobolectricTestRunner::class)
class ContestApiTest {

    @Test
    fun getContestMapsTheServersContest() = runBlocking {
        // Reset so the contests read below are the seeded ones.
        LocalServer.reset()
        val api = ApiCenter.get(IHSContestApi::class.java)

        // Contest 1 must map to an ongoing, app-only contest, with its title, start time and award
        // text carried through.
        val running = api.getContest("1")
        assertEquals("Cosy Autumn", running.title)
        assertEquals(1762408000000L, running.startTime)
        assertEquals(ContestStatus.OnGoing, running.status)
        assertEquals(ToolRequirement.ONLY_APP, running.toolRequirement)
        assertEquals("Top 3 win 1 year VIP", running.awardDescription)

        // Contest 3 must map to a contest that has not started, with its end time carried over.
        val later = api.getContest("3")
        assertEquals(ContestStatus.UnStart, later.status)
        assertEquals(ToolRequirement.FIX, later.toolRequirement) // web and app tools
        assertEquals(4102444800000L, later.endTime)

        // runCatching keeps the failure; the check fails if nothing was thrown, since
        // exceptionOrNull is then null.
        assertTrue(runCatching { api.getContest("99") }.exceptionOrNull() is TalvarioRemoteException)
    }

    /**
     * 20 rounds: 6 s of looper clock and 1.2 s of real sleep per call.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    @Test
    fun appOnlyContestShowsItsRequirementAndRefusesAWebDesign() {
        ProfileTestSupport.signIn("alice@example.com", "alice123")
        val app = RuntimeEnvironment.getApplication()
        // Nav turns the route into an activity intent; its component name becomes a class, and
        // asSubclass throws ClassCastException unless that class extends ContestDetailActivity.
        Nav.from(app).toUri("valrinor://m.valrinor.com/contestDetail?contestId=1")
        val route = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(route.component!!.className).asSubclass(ContestDetailActivity::class.java), route).setup().get()
        idle()
        assertEquals("Tool: App", screen.findViewById<TextView>(com.valrinor.hsdesign.R.id.tvContestInfoRequirement)!!.text.toString())
        // view looks up a view by id in the screen and fails when it is missing.
        val view = { id: Int -> screen.findViewById<View>(id)!! }
        val award = screen.findViewById<TextView>(com.valrinor.hsdesign.R.id.tvContestInfoAwardDesc)!!
        assertEquals("Top 3 win 1 year VIP", award.text.toString())
        assertEquals(View.VISIBLE, award.visibility)
        val (appSide, webSide) = view(com.valrinor.hsdesign.R.id.APP) to view(com.valrinor.hsdesign.R.id.WEB)
        val (appAwards, webAwards) = view(com.valrinor.hsdesign.R.id.appAwards) to view(com.valrinor.hsdesign.R.id.webAwards)
        // The App tab starts selected with its award list shown; each click swaps the selection
        // and which award list is visible.
        assertEquals(listOf(true, false, View.VISIBLE, View.GONE), listOf(appSide.isSelected, webSide.isSelected, appAwards.visibility, webAwards.visibility))
        webSide.performClick()
        assertEquals(listOf(false, true, View.GONE, View.VISIBLE), listOf(appSide.isSelected, webSide.isSelected, appAwards.visibility, webAwards.visibility))
        appSide.performClick()
        assertEquals(listOf(true, false, View.VISIBLE, View.GONE), listOf(appSide.isSelected, webSide.isSelected, appAwards.visibility, webAwards.visibility))

        // Contributes d7 to this app-only contest; the server must refuse it.
        screen.viewModel.doContribution("d7", 1) // alice's web design
        idle()
        // The refusal must show the common_error_server_wrong string inside the app's custom toast
        // layout.
        assertEquals(app.getString(com.valrinor.hsdesign.R.string.common_error_server_wrong), ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.allemex.businessimpl.R.id.tvHSToastText)!!.text.toString())
        val designs = org.json.JSONArray(LocalServer.state("designs"))
        assertEquals("[\"2\"]", (0 until designs.length()).map { designs.getJSONObject(it) }.first { it.getString("id") == "d7" }.getJSONArray("contests").toString()) // only its seeded contest 2
    }

    @Test
    fun awardedContestShowsAnAppWinnerAndAWebWinner() {
        ProfileTestSupport.signIn("alice@example.com", "alice123")
        val app = RuntimeEnvironment.getApplication()
        Nav.from(app).toUri("valrinor://m.valrinor.com/contestDetail?contestId=2")
        val route = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(route.component!!.className).asSubclass(ContestDetailActivity::class.java), route).setup().get()
        idle()
        // Reads the author name from the first child row of the given award list; getChildAt(0) is
        // null if the list has no row laid out.
        val winner = { list: Int -> (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(list)!!.getChildAt(0)
            .findViewById<TextView>(com.valrinor.hsdesign.R.id.tvDesignAuthorName)!!.text.toString()) }
        assertEquals("Bob Tanaka", winner(com.valrinor.hsdesign.R.id.appAwards)) // his app design d5
        // Switching to Web shows the web award list, whose first winner is read after idle.
        screen.findViewById<View>(com.valrinor.hsdesign.R.id.WEB)!!.performClick()
        idle()
        assertEquals("Alice Moreau", winner(com.valrinor.hsdesign.R.id.webAwards)) // her web design d7
    }
}
