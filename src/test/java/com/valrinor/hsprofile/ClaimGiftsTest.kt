/*
 * Covers the invite-friends gifts under Robolectric against the local server. The first test signs
 * in through the login screen, opens the invite page and from it the claim gifts screen, where 10
 * referral coins are left. Claiming the first gift on the second page, through its dialog, records
 * one exchange for u1 and gift 1 on the server and brings the coins to 0. The second test detaches
 * the gifts fragment and checks that its first page is no longer resumed. lay() sets a fixed
 * screen size, because the pager and its lists bind content only once they have been laid out.
 */
package com.valrinor.hsprofile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.talvario.android.common.ApiCenter
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hsprofile.activity.ClaimGiftsActivity
import com.valrinor.hsprofile.activity.MgmActivity
import com.valrinor.hsprofile.adapter.ClaimGiftsListVH
import com.valrinor.hsprofile.dialog.ClaimGiftsDialog
import com.valrinor.hsprofile.fragment.ClaimGiftsCollectionListFragment
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Invite friends -> claim gifts: a gift claimed in its dialog is recorded by the server and the user's coins drop. */
@RunWith(RobolectricTestRunner::class)
class ClaimGiftsTest {
    /**
     * Each of the 30 rounds advances the looper's clock by 100 ms and then sleeps 40 ms in real
     * time, so both delayed posts and replies from other threads run.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /**
     * Measures and lays out the view at exactly 1080 by 1920, so that pagers and lists bind their
     * pages and rows.
     */
    private fun lay(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    @Test
    fun claimedGiftIsRecordedAndTheCoinsDrop() {
        // Restores the server and ends any session before signing in with the seeded account
        // through the login screen.
        LocalServer.reset()
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {})
        idle()
        val login = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextPasswordSignIn)!!.setText("alice123")
        login.findViewById<View>(com.talvario.valrinor.R.id.btnSendSignIn)!!.performClick()
        idle()

        val app = RuntimeEnvironment.getApplication()
        // The invite page is built from its url with the app's package set on the intent.
        val mgm = Robolectric.buildActivity(MgmActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/mgmPageDetail")).setPackage(app.packageName)).setup().get()
        idle()
        mgm.binding.llClaimGifts.performClick()
        // The claim screen is built from the intent the invite page started.
        val claim = Robolectric.buildActivity(ClaimGiftsActivity::class.java, shadowOf(mgm).nextStartedActivity).setup().get()
        // Points ActivityHelper at the claim screen, where the claim dialog is later shown.
        ActivityHelper.currentActivity = claim
        idle()
        val gifts = claim.supportFragmentManager.fragments.first { it is ClaimGiftsCollectionListFragment } as ClaimGiftsCollectionListFragment
        assertEquals("10", gifts.viewBinding.tvRemainCoins.text.toString()) // bob joined with alice's code
        assertEquals("10", mgm.binding.tvRemainCoins.text.toString()) // the invite page shows the same remaining referral gifts

        gifts.viewBinding.vpGiftList.setCurrentItem(1, false) // renders: 5 renders for 10 coins
        // Laid out twice with an idle between: the first pass lets the pager create its pages, the
        // idle lets them load, and the second pass lays out their content.
        lay(claim.window.decorView)
        idle()
        lay(claim.window.decorView)
        val pages = gifts.viewBinding.vpGiftList.adapter as ClaimGiftsCollectionListFragment.ClaimGiftsListPagerAdapter
        // The adapter keeps its page fragments keyed by a Long item id; 1L is the renders page
        // selected above.
        val list = pages.fragments.get(1L)!!.viewBinding.recyclerView
        // The page's list is laid out by itself so that its first row exists.
        lay(list)
        val row = list.findViewHolderForAdapterPosition(0) as ClaimGiftsListVH
        row.binding.tvChange.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ClaimGiftsDialog
        dialog.binding.tvClaim.performClick()
        idle()

        // The server now holds one exchange, for u1 and gift "1"; 10 coins minus the gift's 10
        // leaves 0, as the screen shows.
        val exchanges = JSONArray(LocalServer.state("exchanges"))
        assertEquals(1, exchanges.length())
        assertEquals("u1", exchanges.getJSONObject(0).getString("userId"))
        assertEquals("1", exchanges.getJSONObject(0).getString("giftId"))
        assertEquals("0", gifts.viewBinding.tvRemainCoins.text.toString())
    }

    @Test
    fun giftPagesStopWithTheGiftsView() {
        // Signs in with the support helper's default account instead of the login screen used in
        // the first test.
        ProfileTestSupport.signIn()
        val claim = Robolectric.buildActivity(ClaimGiftsActivity::class.java).setup().get()
        ActivityHelper.currentActivity = claim
        idle()
        lay(claim.window.decorView)
        idle()
        lay(claim.window.decorView)
        val gifts = claim.supportFragmentManager.fragments.first { it is ClaimGiftsCollectionListFragment } as ClaimGiftsCollectionListFragment
        // The page keyed 0L is the one showing when the screen opens.
        val page = (gifts.viewBinding.vpGiftList.adapter as ClaimGiftsCollectionListFragment.ClaimGiftsListPagerAdapter).fragments.get(0L)!!
        assertTrue(page.isResumed)
        claim.supportFragmentManager.beginTransaction().detach(gifts).commitNow() // the gifts view is destroyed
        idle()
        assertFalse(page.isResumed) // a page of the activity's fragment manager stayed resumed without its screen
    }
}
