/*
 * Exercises the search screen end to end against the resettable LocalServer, with nobody signed
 * in. Each query is typed into etSearch and submitted with the keyboard's search action. Results
 * are read straight from the paging adapters of the fragments that the fragment manager holds
 * under the tags "f0" and "f1". The three queries run in one test and in a fixed order, because
 * the last assertion checks the history that those searches build up, newest first.
 */
package com.valrinor.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import com.valrinor.search.view.ContentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search from its route: the server's matching designs and users, the empty state, and the history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Pumps the main looper twenty times. Each pass advances the clock by 400 ms and then sleeps
     * 100 ms of real time, so work on other threads can post its results back. One call is about 8
     * s of looper time and 2 s of wall time.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); Thread.sleep(100) }

    @Test
    fun queriesListMatchesNoMatchShowsEmptyAndAllAreKept() {
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        ProfileTestSupport.signOut() // no one signed in: the last test's session outlives its app
        // setClass makes the intent explicit, so this exact activity is built, and it still
        // receives the deep-link URI as its data.
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/search")).setClass(app, SearchMainActivity::class.java)
        val screen = Robolectric.buildActivity(SearchMainActivity::class.java, route).setup().get()

        // The text is set and allowed to settle before IME_ACTION_SEARCH fires, so the submit sees
        // the new query. The fragment tagged f0 is returned, which the test treats as the first
        // result tab.
        fun search(query: String): ContentListFragment {
            screen.binding.etSearch.setText(query)
            idle()
            screen.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle()
            return screen.supportFragmentManager.findFragmentByTag("f0") as ContentListFragment
        }

        // The designs tab must be non-empty, and every item's toString must contain "room" in any
        // case. The list itself is the failure message, so a failing run shows what came back.
        val designs = search("room").pagingAdapter.snapshot().items
        assertTrue(designs.toString(), designs.isNotEmpty() && designs.all { it.toString().contains("room", ignoreCase = true) })

        search("alice")
        // Without smooth scrolling, the pager moves straight to page 1, so the fragment tagged f1
        // exists after the idle. The user u1 is expected among the results for this query.
        screen.binding.viewpager.setCurrentItem(1, false)
        idle()
        val users = (screen.supportFragmentManager.findFragmentByTag("f1") as ContentListFragment).pagingAdapter.snapshot().items
        assertTrue(users.toString(), users.any { it.toString().contains("id=u1") })

        // This query is chosen to match nothing on the server.
        val none = search("zzzqqq")
        assertEquals(0, none.pagingAdapter.itemCount)
        // With no matches, the adapter holds zero items while loadingView stays VISIBLE, and that
        // view is where this screen shows its empty state.
        assertEquals(View.VISIBLE, none.viewBinding.loadingView.visibility)

        // The history lists the three queries in the reverse order of their searches, and none of
        // them is dropped.
        assertEquals(listOf("zzzqqq", "alice", "room"), screen.viewModel.searchHistoryFlow.value)
    }
}
