/*
 * Checks two profile pages. The my-profile tab, added to a bare host activity, lists only u1's
 * designs; finding its design list needs a walk through nested fragment managers. On u4's page a
 * follow click reaches the server, and blockUser sets the block service state and shows the mask.
 */
package com.valrinor.hsprofile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valrinor.hsprofile.activity.UserProfileActivity
import com.valrinor.hsprofile.fragment.UserDesignListFragment
import com.valrinor.hsprofile.fragment.UserProfileFragment
import com.valrinor.hsprofile.utils.HsBlockService
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The my-profile tab lists the user's designs; another user's page follows on the server and block masks the page. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    /**
     * Collects fragments depth-first, each parent before its children, because the design list
     * sits in a child fragment manager, not in the activity's own list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun myProfileTabShowsMyDesigns() {
        ProfileTestSupport.signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment from MyProfileFragmentProvider is added to android.R.id.content with
        // commitNow, so it is attached before idle() lets its pages load.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyProfileFragmentProvider().newInstance()).commitNow()
        ProfileTestSupport.idle()
        val works = all(host.supportFragmentManager).filterIsInstance<UserDesignListFragment>().first()
        val ids = works.pagingAdapter.snapshot().items.map { it.id }
        // d1 and d2 must be listed and d3 must not; the ids are printed if the check fails.
        assertTrue(ids.toString(), ids.containsAll(listOf("d1", "d2")) && "d3" !in ids)
    }

    @Test
    fun followAndBlockOnAnotherUsersPage() {
        ProfileTestSupport.signIn()
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/userProfile?uid=u4")).setup().get()
        ProfileTestSupport.idle()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().first()
        fragment.requireView().findViewById<View>(R.id.fvUserProfileFollow)!!.performClick()
        ProfileTestSupport.idle()
        val u1 = JSONArray(LocalServer.state("users")).getJSONObject(0)
        assertTrue(u1.getJSONArray("following").toString().contains("u4"))
        fragment.blockUser("u4")
        assertTrue(HsBlockService.getInstance().isUserBlock("u4"))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.blockMask)!!.visibility)
        // Unblocks u4 so the block state set above does not stay in HsBlockService after the test.
        fragment.unBlockUser("u4")
    }
}
