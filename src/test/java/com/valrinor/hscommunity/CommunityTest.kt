/*
 * Runs the community screens end to end against LocalServer with a signed-in user. Helpers build a
 * host activity set as ActivityHelper's current one and follow the intent an action started into a
 * freshly built activity. They also open the community tab or a design's detail, and pick an entry
 * in the latest selection dialog. Tests then read LocalServer's designs, users, comments and
 * reports, or the screens' adapters and bindings. idle moves the paused main looper clock ahead
 * while also sleeping for real, so both delayed posts and work on other threads can finish.
 */
package com.valrinor.hscommunity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppConfig
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.base.utils.ActivityHelper
import com.allemex.businessimpl.widget.HSSelectionDialog
import com.valrinor.hsdesigncore.adapter.DesignFlowPagingAdapter
import com.talvario.utils.NavUtils
import com.taobao.android.nav.Nav
import com.valrinor.hscommunity.detail.DesignDetailActivity
import com.valrinor.hscommunity.detail.DesignDetailItemFragment
import com.valrinor.hscommunity.detail.WebDesignDetailItemFragment
import com.valrinor.hscommunity.detail.presenter.DesignDetailItemPresenter
import com.valrinor.hscommunity.mvi.view.CommunityFragmentKt
import com.valrinor.hscommunity.mvi.view.CommunityPagerItemFragment
import com.valrinor.hscommunity.mvi.view.CommunitySubFlowFragment
import com.valrinor.hscommunity.mvi.view.TagDetailActivity
import com.valrinor.hscommunity.mvi.view.TagDetailSubFlowFragment
import com.valrinor.hscommunity.report.CommunityReportActivity
import com.valrinor.hscommunity.view.TalvarioCommentDialog
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.Duration

/** The community tab, a design's detail, its comments, a report and a hashtag page, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each of 25 rounds moves the looper clock 300 ms ahead and sleeps 60 ms for real: 7.5 s of
     * posted delays and 1.5 s of wall time per call.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    /**
     * Signs in before each test; the comment test expects its stored row to carry userId u1.
     */
    @Before
    fun start() = ProfileTestSupport.signIn("alice@example.com", "alice123")

    // ActivityHelper's lifecycle hook is registered once per process, on the first test's application:
    // the current activity (which the app's dialogs open over) is set here as that hook would
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { ActivityHelper.currentActivity = it }

    /**
     * Takes the intent that from started and requires its component to be type. It then builds and
     * resumes that activity and idles; a missing started intent fails at the assignment.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * Reads one design from LocalServer's current designs state; first throws
     * NoSuchElementException for an unknown id.
     */
    private fun design(id: String) = JSONArray(LocalServer.state("designs")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("id") == id } }

    /**
     * Routes through IHSDesignRouter with a one-item list at index 0 and follows into
     * DesignDetailActivity. Returns the item fragment tagged f0 under the DesignDetailFragment
     * pager.
     */
    private fun openDetail(id: String): DesignDetailItemFragment {
        val from = host()
        ApiCenter.get(IHSDesignRouter::class.java).toDesignDetail(from, listOf(DesignBean(id = id).toSnapshot()), 0, false)
        val screen = follow(from, DesignDetailActivity::class.java)
        val pager = screen.supportFragmentManager.findFragmentByTag("DesignDetailFragment")!!
        return pager.childFragmentManager.findFragmentByTag("f0") as DesignDetailItemFragment
    }

    private fun openTab(): Pair<CommunityFragmentKt, CommunitySubFlowFragment> {
        val activity = host()
        val tab: Fragment = CommunityFragmentProvider().newInstance()
        // commitNow attaches the tab synchronously, so its child fragments exist once idle has
        // run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val page = (tab as CommunityFragmentKt).childFragmentManager.findFragmentByTag("f0") as CommunityPagerItemFragment
        // single throws unless the first page has exactly one CommunitySubFlowFragment child.
        return tab to page.childFragmentManager.fragments.filterIsInstance<CommunitySubFlowFragment>().single()
    }

    private fun choose(index: Int) {
        idle()
        // The dialog opened by the preceding long press is the latest dialog shown.
        val list = (ShadowDialog.getLatestDialog() as HSSelectionDialog).binding.rvSelectionDialogList
        // The test itself must measure the dialog's list, 1080 wide and at most 1920 high, and lay
        // it out to its measured height; without this layout there are no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(index) as HSSelectionDialog.SelectionViewHolder
        row.binding.tvSelectionDialogItem.performClick()
        // Idles, sleeps 300 ms and idles again, so a request started by the choice finishes and
        // its result is applied before the caller reads server state.
        idle()
        Thread.sleep(300)
        idle()
    }

    @Test
    fun communityTabListsFeaturedDesignsAndHashtags() {
        val (tab, flow) = openTab()
        // Items with an empty id are dropped and the ids compared as a set, so neither order nor
        // such items affect the check.
        assertEquals(setOf("d1", "d3"), flow.pagingAdapter.snapshot().items.map { it.id }.filter { it.isNotEmpty() }.toSet())
        assertEquals(listOf("#livingroom", "#cosy", "#kitchen"), tab.hashTagListAdapter.currentList.map { it.displayName })
    }

    @Test
    fun adminUnfeaturesADesignAndMarksItsAuthorHeroFromTheList() {
        AppConfig.init(true, false, false) // a develop build: the list's admin long-press tools are on
        try {
            // Takes one row holder; both long presses below are made on views of this holder.
            val row = openTab().second.viewBinding.recyclerView.findViewHolderForAdapterPosition(0) as DesignFlowPagingAdapter.LinearDesignItemViewHolder
            assertEquals(true, design("d3").optBoolean("featured"))
            // Long-pressing the row opens the selection dialog; option 1 must clear d3's featured
            // flag on the server.
            row.binding.root.performLongClick()
            choose(1)
            assertEquals(false, design("d3").optBoolean("featured"))
            // Long-pressing the author avatar opens another choice; option 0 must set hero on user
            // u2.
            row.binding.ivDesignAuthorAvatar.performLongClick()
            choose(0)
            val users = JSONArray(LocalServer.state("users"))
            assertEquals(true, (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("id") == "u2" }.optBoolean("hero"))
        } finally {
            // Restores the non-develop config in finally, so a failing assertion does not leave
            // admin tools on for later tests in the same process.
            AppConfig.init(false, false, true)
        }
    }

    @Test
    fun detailShowsTheServersDesign() {
        val item = openDetail("d3")
        // Both the loaded model and the header text must equal the server's title.
        assertEquals(design("d3").getString("title"), item.designDetailInfo!!.title)
        assertEquals(design("d3").getString("title"), item.itemBinding.detailHeader!!.binding.tvV1Title.text.toString())
    }

    @Test
    fun webDesignDetailOpensWithItsTitle() {
        val from = host()
        // The feeds extra carries a JSON list with one entry, d7 with caseFrom 1, which must open
        // the web item fragment at f0.
        NavUtils.nav(from, "hsapp://m.app.example/feedDetail", "feeds", "[{\"id\":\"d7\",\"caseFrom\":1}]")
        val screen = follow(from, DesignDetailActivity::class.java)
        val item = screen.supportFragmentManager.findFragmentByTag("DesignDetailFragment")!!.childFragmentManager.findFragmentByTag("f0") as WebDesignDetailItemFragment
        assertEquals(design("d7").getString("title"), item.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun commentAddedOnTheDetailIsStoredAndListed() {
        val item = openDetail("d3")
        item.itemBinding.llComment.performClick()
        idle()
        // Clicking llComment opens the comment dialog, taken here as the latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as TalvarioCommentDialog
        dialog.findViewById<EditText>(R.id.edit)!!.setText("Lovely kitchen")
        dialog.findViewById<View>(R.id.iv_send)!!.performClick()
        idle()
        val comments = JSONArray(LocalServer.state("comments"))
        val stored = (0 until comments.length()).map { comments.getJSONObject(it) }.filter { it.getString("designId") == "d3" }
        // stored.toString() is the failure message, so a failing run shows the d3 comments the
        // server holds.
        assertTrue(stored.toString(), stored.any { it.getString("content") == "Lovely kitchen" && it.getString("userId") == "u1" })
        // The new comment must also come first in the presenter's list.
        assertEquals("Lovely kitchen", item.presenter.list.first().content)
    }

    @Test
    fun commentsLoadedAfterARestoreGoOnFromTheSavedPage() {
        val sid = ApiCenter.get(IHSLoginApi::class.java).sid
        // Adds 21 comments to d3 on the server under the signed-in sid, one more than the 20 the
        // first load must hold.
        repeat(21) { LocalServer.call("mtop.valrinor.global.mobile.app.comment.add", "1.0", "{\"itemId\":\"d3\",\"content\":\"Note $it\"}", sid) }
        val item = openDetail("d3")
        assertEquals(20, item.presenter.list.size)
        // Saves the item's state into a Bundle, which init on a new presenter then reads back.
        val saved = Bundle().also { item.onSaveInstanceState(it) }
        // the screen rebuilt from its saved state, then the user loads more comments
        val restored = DesignDetailItemPresenter().apply { onUiReady(item); init(saved) }
        restored.requestComment()
        idle()
        // Equal counts of ids and of distinct ids mean no comment appears twice after the restored
        // presenter loads more.
        assertEquals(22, restored.list.map { it.id }.distinct().size)
        assertEquals(22, restored.list.size)
    }

    @Test
    fun aSuggestedDesignWithRenderDetailsSerializes() {
        // fastjson parses a feed with nested renderDetailData into FeedInfoData.
        val feed = JSON.parseObject("{\"caseId\":\"d3\",\"renderDetailData\":{\"id\":\"r1\",\"width\":800}}", FeedInfoData::class.java)
        // Java serialization throws NotSerializableException if FeedInfoData or its nested render
        // data cannot be serialized; the object read back must equal the original.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(feed) } }.toByteArray()
        assertEquals(feed, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }

    @Test
    fun reportIsStored() {
        val from = host()
        // reportType goes in as the string 4; the server must store it as the number 4 in type.
        Nav.from(from).withExtras(Bundle().apply { putString("reportType", "4"); putString("reportId", "d3"); putString("uid", "u2") })
            .toUri("valrinor://m.valrinor.com/report")
        val screen = follow(from, CommunityReportActivity::class.java)
        screen.binding.etIssue.setText("copied from elsewhere")
        screen.binding.btnSubmit.performClick()
        idle()
        // getJSONObject(0) expects this report to be first in the server's list.
        val report = JSONArray(LocalServer.state("reports")).getJSONObject(0)
        assertEquals(listOf("d3", "u2", 4, "copied from elsewhere"), listOf(report.get("objectId"), report.get("reportedId"), report.get("type"), report.get("description")))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun hashtagPageListsItsDesigns() {
        val from = host()
        // tagName is passed without a hash; the title must show it with one.
        NavUtils.nav(from, "valrinor://m.valrinor.com/tagDetail", "tagId", "1", "tagName", "livingroom")
        val screen = follow(from, TagDetailActivity::class.java)
        // The fragment tagged f0 holds the first tab's flow, whose designs must be d1 and d4.
        val hot = screen.supportFragmentManager.findFragmentByTag("f0") as TagDetailSubFlowFragment
        assertEquals(setOf("d1", "d4"), hot.pagingAdapter.snapshot().items.map { it.id }.toSet())
        assertEquals("#livingroom", screen.binding.tvTagDetailMainTitle.text.toString())
        // the grid switch shows grid cells, not list rows
        screen.binding.slgTagDetail.ivWaterFall.performClick()
        // Idle lets the switch rebind the list before the holder type is read.
        idle()
        assertTrue(hot.viewBinding.recyclerView.findViewHolderForAdapterPosition(0) is DesignFlowPagingAdapter.WaterfallDesignItemViewHolder)
    }
}
