/*
 * Follows the follow path from the recommend-users screen, through the local server, to the
 * follower list of the followed user. The test signs in as u1, taps follow on the first
 * recommendation and checks u1's stored following list with the following helper. It then opens
 * u4's follower list from its route and checks both the paged items and the count in the title.
 */
package com.valrinor.hsprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.activity.FollowerUserListActivity
import com.valrinor.hsprofile.activity.RecommendUsersActivity
import com.valrinor.hsprofile.adapter.RecommendUserItemViewHolder
import com.valrinor.hsprofile.fragment.FollowerUserListFragment
import com.valrinor.hsprofile.fragment.RecommendUserListFragment
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Following a recommended user changes both people's lists on the server, and that user's follower list shows it. */
@RunWith(RobolectricTestRunner::class)
class FollowListsTest {
    /**
     * Scans the "users" state for the record whose id matches; first throws if none does, and a
     * missing following field gives the text "null", so callers test membership with a substring
     * check.
     */
    private fun following(id: String) = JSONArray(LocalServer.state("users")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("id") == id } }.optJSONArray("following").toString()

    @Test
    fun followingARecommendedUserShowsInTheirFollowerList() {
        ProfileTestSupport.signIn()
        val recommend = Robolectric.buildActivity(RecommendUsersActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/recommendUsers")).setup().get()
        ProfileTestSupport.idle()
        val list = recommend.supportFragmentManager.fragments.filterIsInstance<RecommendUserListFragment>().first()
        // For u1 the seeded recommendations hold only u4, read from the paging adapter's current
        // snapshot.
        assertEquals(listOf("u4"), list.pagingAdapter.snapshot().items.map { it.id })
        val rv: RecyclerView = list.viewBinding.recyclerView
        // The list must be measured and laid out before findViewHolderForAdapterPosition can
        // return the row holding the follow button.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        (rv.findViewHolderForAdapterPosition(0) as RecommendUserItemViewHolder).binding.hvRecommendUserItemFollow.performClick()
        ProfileTestSupport.idle()
        assertTrue(following("u1").contains("u4"))

        // The followed user is chosen by the uid query parameter in the route.
        val followers = Robolectric.buildActivity(FollowerUserListActivity::class.java, ProfileTestSupport.route("valrinor://m.valrinor.com/followerList?uid=u4")).setup().get()
        ProfileTestSupport.idle()
        val people = followers.supportFragmentManager.fragments.filterIsInstance<FollowerUserListFragment>().first()
        assertEquals(listOf("u1"), people.pagingAdapter.snapshot().items.map { it.id })
        // The title shows the follower count, 1 after this single follow.
        assertEquals("1", followers.binding.tvFollowerTitle.text.toString())
    }
}
