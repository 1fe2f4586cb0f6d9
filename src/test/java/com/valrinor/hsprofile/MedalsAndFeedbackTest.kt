/*
 * Checks the medal-list screen in guest and own modes, and the feedback call. The mode follows the
 * uid: u2, given as an extra, differs from the signed-in u1, so the guest flow is filled; uid=u1
 * in the route fills the self flow and its tab fragment. Each test reads the view model flows or
 * fragment views only after idle(), once the server's answers are in. The last test calls the
 * feedback api directly and reads the stored record back from LocalServer.
 */
package com.valrinor.hsprofile

import android.os.Bundle
import android.view.View
import com.talvario.android.common.ApiCenter
import com.valrinor.hsprofile.activity.MedalsListActivity
import com.valrinor.hsprofile.fragment.MedalsListCollectionFragment
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Another user's medal list from its route; feedback with an image and a chosen design reaches the server. */
@RunWith(RobolectricTestRunner::class)
class MedalsAndFeedbackTest {
    @Test
    fun guestMedalListShowsTheMedalsTheUserWon() {
        ProfileTestSupport.signIn()
        // uid and name travel as intent extras here, while the own-list tests put uid in the
        // route's query.
        val extras = Bundle().apply { putString("uid", "u2"); putString("name", "Bob Tanaka") }
        val screen = Robolectric.buildActivity(MedalsListActivity::class.java,
            ProfileTestSupport.route("valrinor://m.valrinor.com/medelsList").putExtras(extras)).setup().get()
        ProfileTestSupport.idle()
        // isGuest is true because u2 is not the signed-in user.
        assertTrue(screen.viewModel.isGuest)
        val won = screen.viewModel.medalListGuestFlow.value?.result.orEmpty().map { it.name }
        assertEquals(listOf("First design"), won)
        assertTrue(screen.supportFragmentManager.fragments.any { it is MedalsListCollectionFragment })
        // The name title is shown with a trailing space after the given name.
        assertEquals("Bob Tanaka ", screen.binding.tvName.text.toString())
    }

    @Test
    fun ownMedalListNamesItsTypesAndClassifiesFromTheSeed() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(MedalsListActivity::class.java,
            ProfileTestSupport.route("valrinor://m.valrinor.com/medelsList?uid=u1")).setup().get()
        ProfileTestSupport.idle()
        val types = screen.viewModel.medalListSelfFlow.value?.result.orEmpty()
        // The seeded medal types arrive in this order, and the first type carries the classifies
        // Creation and Social.
        assertEquals(listOf("Growth medals", "Honor medals"), types.map { it.medalTypesName })
        assertEquals(listOf("Creation", "Social"), types[0].classifyList.orEmpty().map { it.medalClassifyName })
        val tabs = screen.supportFragmentManager.fragments.filterIsInstance<MedalsListCollectionFragment>().single().viewBinding
        assertEquals("Growth medals", tabs.tvTab01.text.toString())
    }

    @Test
    fun ownMedalListShowsAgainAfterTheScreenIsRecreated() {
        ProfileTestSupport.signIn()
        val controller = Robolectric.buildActivity(MedalsListActivity::class.java,
            ProfileTestSupport.route("valrinor://m.valrinor.com/medelsList?uid=u1")).setup()
        ProfileTestSupport.idle()
        val screen = controller.recreate().get() // as on a rotation: the added list is restored by its class
        ProfileTestSupport.idle()
        val tabs = screen.supportFragmentManager.fragments.filterIsInstance<MedalsListCollectionFragment>().single().viewBinding
        assertEquals("Growth medals", tabs.tvTab01.text.toString())
    }

    @Test
    fun ownMedalPagesStopWithTheListView() {
        ProfileTestSupport.signIn()
        val screen = Robolectric.buildActivity(MedalsListActivity::class.java,
            ProfileTestSupport.route("valrinor://m.valrinor.com/medelsList?uid=u1")).setup().get()
        ProfileTestSupport.idle()
        // The decor view gets an exact 1080x1920 layout so the pager creates and resumes its first
        // page.
        screen.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.window.decorView.layout(0, 0, 1080, 1920)
        ProfileTestSupport.idle()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MedalsListCollectionFragment>().single()
        // The pager adapter keeps its page fragments by Long item id; 0L is the first page,
        // asserted resumed before its list is detached.
        val page = (list.viewBinding.vpGiftList.adapter as MedalsListCollectionFragment.MedelsListPagerAdapter).fragments.get(0L)!!
        assertTrue(page.isResumed)
        screen.supportFragmentManager.beginTransaction().detach(list).commitNow() // the list's view is destroyed
        ProfileTestSupport.idle()
        assertFalse(page.isResumed) // a page of the activity's fragment manager stayed resumed without its list
    }

    @Test
    fun feedbackIsStoredWithItsImageAndDesign() {
        ProfileTestSupport.signIn()
        // feedback is called inside runBlocking, with image URLs, text, type and an extension map
        // as its arguments.
        runBlocking {
            ApiCenter.get(IHSProfileApi::class.java).feedback(listOf("https://img.example.com/shot.jpg"), "The sofa floats", "APP_BUG", mapOf("designId" to "d1"))
        }
        // The stored record's uid is u1, taken from the session since no uid is passed; the
        // extension map is stored as text that contains d1.
        val stored = JSONArray(LocalServer.state("feedback")).getJSONObject(0)
        assertEquals("u1", stored.getString("uid"))
        assertEquals("APP_BUG", stored.getString("type"))
        assertEquals("https://img.example.com/shot.jpg", stored.getJSONArray("images").getString(0))
        assertTrue(stored.getString("extension").contains("d1"))
    }
}
