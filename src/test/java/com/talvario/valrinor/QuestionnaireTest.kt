/*
 * Signs in, opens QuestionnaireActivity from its route and checks the answer flow. Start stays
 * disabled until a row is clicked, and only the clicked row shows its selection background. Start
 * then writes the chosen purpose to user u1 on LocalServer and closes the screen.
 */
package com.talvario.valrinor

import androidx.recyclerview.widget.RecyclerView
import com.talvario.valrinor.activities.QuestionnaireActivity
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The questionnaire route: one answer picked of the server's question, Start saves it as the user's purpose. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    @Test
    fun pickedAnswerIsSavedAndClosesTheScreen() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(QuestionnaireActivity::class.java,
            ProfileTestSupport.route("valrinor://m.valrinor.com/questionnaire")).setup().get()
        ProfileTestSupport.idle()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val start = screen.findViewById<android.view.View>(R.id.btnStart)!!
        assertFalse(start.isEnabled)
        // Clicks the second row (adapter position 1); among the first three rows, only this one's
        // ivBgSelect must then be visible.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.rvRoot)!!.performClick()
        ProfileTestSupport.idle()
        val picked = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.view.View>(R.id.ivBgSelect)!!.visibility }
        assertEquals(listOf(android.view.View.GONE, android.view.View.VISIBLE, android.view.View.GONE), picked)
        assertTrue(start.isEnabled)
        start.performClick()
        ProfileTestSupport.idle()
        val users = JSONArray(LocalServer.state("users"))
        // first throws NoSuchElementException if u1 is not among the server's users; the answer at
        // position 1 must be saved as home_owner.
        val me = (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("id") == "u1" }
        assertEquals("home_owner", me.getString("purposes"))
        assertTrue(screen.isFinishing)
    }
}
