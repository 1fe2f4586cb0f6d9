/*
 * Robolectric tests of the VIP sales sheet opened through its navigation route, checked against
 * the local server's state. openSheet signs in a test account, initialises HSNav and HSVip, makes
 * a bare AppCompatActivity the current activity, navigates to the purchase route and returns the
 * HSVipSalesPage found by tag. cards lays out the dialog and returns its SKU cards. buy taps a
 * card and then the googlePay view. order reads the server's last order for user u1. The tests
 * cover the listed prices, an unpaid flow, a paid flow confirmed by the server, and gift-code
 * errors and application.
 */
package com.allemex.vip

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.HSNav
import com.allemex.vip.utils.VipUtils
import com.allemex.vip.view.HSVipSalesPage
import com.allemex.vip.view.SKUItemView
import com.android.billingclient.api.BillingClient
import com.talvario.android.common.ApiCenter
import com.talvario.base.KV
import com.talvario.base.utils.ActivityHelper
import com.taobao.android.nav.Nav
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The VIP sheet from its route: the server's products, an unpaid store flow, a paid one confirmed by the server. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    /**
     * Assigned in openSheet, so it can be used only after that call.
     */
    private lateinit var api: IHSProfileApi

    /**
     * Twenty-five rounds of advancing the main looper's clock by 200 ms and sleeping 60 ms of real
     * time. That is five seconds of looper time, so both delayed posts and work on other threads
     * get to run.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(60) }

    /** Alice signed in, the launcher's routes and VIP init done, the sheet opened by its route. */
    private fun openSheet(): HSVipSalesPage {
        ProfileTestSupport.signIn("alice@example.com", "alice123")
        api = ApiCenter.get(IHSProfileApi::class.java)
        HSNav.init()
        HSVip.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The activity is set as current before navigating, and the sheet is then looked up on
        // this same activity's fragment manager.
        ActivityHelper.currentActivity = activity
        Nav.from(activity).toUri("valrinor://m.valrinor.com/purchase?path=test")
        idle()
        // The cast throws if no fragment was added under the tag HSVipSalesPage during the idle.
        return activity.supportFragmentManager.findFragmentByTag("HSVipSalesPage") as HSVipSalesPage
    }

    private fun cards(page: HSVipSalesPage): List<SKUItemView> {
        // requireDialog throws if the page is not showing as a dialog. The decor view is measured
        // at exactly 1080 wide and at most 1920 high, then laid out at its measured height, so the
        // RecyclerView creates its cards.
        val root = page.requireDialog().window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Only attached children are returned, so a card the list did not lay out is absent. Any
        // child that is not an SKUItemView makes the cast throw.
        return (0 until list.childCount).map { list.getChildAt(it) as SKUItemView }
    }

    private fun buy(page: HSVipSalesPage, index: Int) {
        cards(page)[index].binding.card.performClick()
        idle()
        page.requireView().findViewById<View>(R.id.googlePay)!!.performClick()
        // Two idle calls after paying give ten seconds of looper time for the store flow and any
        // server confirmation to settle.
        idle(); idle()
    }

    private fun order(): JSONObject? {
        // The server's "orders" state is JSON array text. The last order whose userId is u1 is
        // returned, or null when there is none.
        val orders = JSONArray(LocalServer.state("orders"))
        return (0 until orders.length()).map { orders.getJSONObject(it) }.lastOrNull { it.optString("userId") == "u1" }
    }

    @Test
    fun salesSheetListsTheServersProductsWithPrices() {
        val page = openSheet()
        val shown = cards(page).map { it.binding.tvPrice.text.toString() to it.binding.tvTitle.text.toString() }
        // The three prices are checked as formatted text, in list order.
        assertEquals(listOf("$9.99", "$59.99", "$7.99"), shown.map { it.first })
        assertEquals(getString(R.string.hs_vip_subs_title), shown[2].second)
        assertEquals("Best value", cards(page)[1].binding.tvTip.text.toString())
        val desc = cards(page).map { it.binding.tvDesc }
        assertEquals(View.INVISIBLE, desc[0].visibility) // no reference price in the seed, no struck price
        // The expected $119.88 is twelve times the first card's $9.99.
        assertEquals("$119.88", desc[1].text.toString())
        // The third card's description is the subs price tip string followed directly by 9.99,
        // with no currency sign.
        assertEquals(getString(R.string.hs_vip_subs_price_tip) + "9.99", desc[2].text.toString())
    }

    @Test
    fun unpaidStoreFlowLeavesTheUserWithoutVip() {
        val page = openSheet()
        buy(page, 0)
        assertEquals("created", order()!!.getString("status")) // the pre-order reached the server, no payment followed
        // isBilling comes from the page's view model through uiStateFlow below. False means no
        // store flow is still in progress.
        assertFalse(page.uiStateFlow().isBilling)
        // The profile is refreshed from the server before the VIP check, so the answer reflects
        // the server's state after the unpaid flow.
        api.refreshMyProfile()
        idle()
        assertFalse(api.getMyProfileIsVip())
        // The sheet stays open here, unlike in the paid test, where it closes.
        assertTrue(page.isAdded)
    }

    @Test
    fun purchaseMadeInTheStoreIsConfirmedByTheServerAndMakesTheUserVip() {
        val page = openSheet()
        // Both stored values are set so that isPromotionShowEnable is true before the purchase.
        // The false checked later can then only come from the purchase.
        KV.defaultKV().putBool("KEY_CAN_SHOW_VIP_DIALOG", true)
        KV.defaultKV().putLong("Vip_LastPromotionDialogShowTime", 0L)
        assertTrue(VipUtils.isPromotionShowEnable())
        // The returned token must later appear on the server's paid order. Card 1, bought below,
        // is the plan this product id is for.
        val token = BillingClient.testPurchase("app.vip.12month")
        buy(page, 1)
        val paid = order()!!
        assertEquals("paid", paid.getString("status"))
        assertEquals(token, paid.getString("purchaseToken"))
        assertTrue(api.getMyProfileIsVip()) // the app refreshed the profile after the purchase completed
        assertFalse(VipUtils.isPromotionShowEnable()) // no promotion popup for a VIP
        assertFalse(page.isAdded) // the sheet closed on the completed purchase
    }

    private fun getString(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * ViewModelProvider returns the page's existing HSSaleViewModel for this owner and class
     * rather than a new one, and the current value of its uiStateFlow is read.
     */
    private fun HSVipSalesPage.uiStateFlow() = androidx.lifecycle.ViewModelProvider(this)[com.allemex.vip.viewmodel.HSSaleViewModel::class.java].uiStateFlow.value

    @Test
    fun aPlanPickedWithoutACodeShowsNoSavingAndAWrongCodeOnAnyPlanShowsItsError() {
        val page = openSheet()
        val code = page.requireView().findViewById<android.widget.EditText>(R.id.etGiftCode)!!
        val apply = page.requireView().findViewById<android.widget.TextView>(R.id.tvApply)!!
        // Each of the three plans is tried in turn. The error view is reset each round, so a
        // visible error can only come from that round's apply.
        for (i in 0 until 3) {
            cards(page)[i].binding.card.performClick()
            idle()
            // With no code applied, the saving text is empty and the apply button keeps its
            // initial label.
            assertEquals("", page.requireView().findViewById<android.widget.TextView>(R.id.tvSavePrice)!!.text.toString())
            assertEquals(getString(R.string.hs_apply_mgm_styler), apply.text.toString())
            val wrong = page.requireView().findViewById<View>(R.id.tvWrongCode)!!
            wrong.visibility = View.GONE // the last plan's error
            code.setText("NOT-A-CODE")
            apply.performClick()
            idle()
            assertEquals(View.VISIBLE, wrong.visibility)
            // A rejected code leaves the field editable.
            assertTrue(code.isEnabled)
        }
    }

    @Test
    fun typedGiftCodeIsAppliedAndAWrongOneShowsItsError() {
        val page = openSheet()
        val code = page.requireView().findViewById<android.widget.EditText>(R.id.etGiftCode)!!
        val apply = page.requireView().findViewById<android.widget.TextView>(R.id.tvApply)!!
        assertTrue(code.isEnabled) // nothing applied yet
        code.setText("NOT-A-CODE")
        apply.performClick()
        idle()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.tvWrongCode)!!.visibility)
        // After a wrong code, the field's hint becomes the wrong-code string and the field stays
        // enabled for another try.
        assertEquals(getString(R.string.hs_wrong_code), code.hint.toString())
        assertTrue(code.isEnabled)

        code.setText("WELCOME20")
        apply.performClick()
        idle()
        // WELCOME20 is expected to be accepted. The button label changes, the field locks and the
        // saving text starts with 20%.
        assertEquals(getString(R.string.app_coupon_applied), apply.text.toString())
        assertFalse(code.isEnabled)
        assertTrue(page.requireView().findViewById<android.widget.TextView>(R.id.tvSavePrice)!!.text.startsWith("Save 20%"))
    }
}
