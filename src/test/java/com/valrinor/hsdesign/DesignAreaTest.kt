/*
 * Robolectric tests that drive the design area from its entry points (the designer fragment,
 * routes and the room and survey APIs) and check what the seeded local server returns or stores.
 * setUp signs in before each test. Each test then hosts fragments in a bare activity, or replays
 * the intent that a route recorded. Between steps, idle() pumps the main looper so paging loads
 * and posted filter events settle. Lists are checked through their paging adapters' snapshots, and
 * server effects through the JSON that LocalServer.state returns.
 */
package com.valrinor.hsdesign

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.talvario.android.common.ApiCenter
import com.valrinor.hsdesign.mvi.view.DesignBannerItemFragment
import androidx.lifecycle.ViewModelProvider
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.valrinor.hsdesigncore.widget.survey.HSSurveyFilterClustersDialog
import com.valrinor.hsdesigncore.widget.survey.HSSurveyFilterDialogViewModel
import com.valrinor.hsdesign.mvi.view.ContestFlowFragment
import com.valrinor.hsdesign.mvi.view.QualifiedDesignListFragment
import com.valrinor.hsdesign.mvi.view.adapter.QualifiedDesignListAdapter
import com.valrinor.hsdesign.fragment.ContestDetailCompetitionFragment
import com.valrinor.hsdesign.fragment.ContestDetailMyFragment
import com.valrinor.hsdesign.widget.ContestDesignSubmitter
import com.valrinor.hsdesign.mvi.view.EmptyRoomListFragment
import com.valrinor.hsdesign.mvi.view.EmptyRoomPagerItemFragment
import com.valrinor.hsdesign.dialog.StartWithEmptyRoomDialog
import com.valrinor.hsdesign.utils.RoomListNavController
import com.allemex.businessimpl.common.HSNav
import com.taobao.android.nav.Nav
import org.robolectric.shadows.ShadowDialog
import com.valrinor.hsdesign.mvi.view.adapter.DesignBannerPagerAdapter
import com.valrinor.hsdesigncore.widget.filter.HSFilterItem
import com.valrinor.hsdesigncore.widget.filter.HSFilterUpdateEvent
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The design area's jobs from their entry points, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DesignAreaTest {

    /**
     * A getter, not a stored value, so it reads the Application that Robolectric makes afresh for
     * each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each of the 25 rounds moves the main looper's clock 300 ms ahead and runs what falls due,
     * then sleeps 60 ms of real time so work on other threads can post back. In all that is 7.5 s
     * of looper time and about 1.5 s of wall time.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    /**
     * Every test starts signed in as the seed's first account, which the "my entries" and "my
     * designs" checks rely on.
     */
    @Before
    fun setUp() = ProfileTestSupport.signIn("alice@example.com", "alice123")

    /**
     * setup() takes the activity to resumed, so commitNow can add fragments to it straight away.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun designTabShowsBannersAndContestsAndAFilterNarrowsTheList() {
        val screen = host()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, DesignerFragmentProvider().newInstance(), "design").commitNow()
        idle()
        val design = screen.supportFragmentManager.findFragmentByTag("design") as DesignFragment
        val pager = design.requireView().findViewById<ViewPager2>(R.id.vpDesignBanner)!!
        assertEquals(2, (pager.adapter as DesignBannerPagerAdapter).getOriginalSize()) // the seed's two home banners
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so this looks up
        // the banner page that is showing now.
        val banner = design.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as DesignBannerItemFragment
        assertEquals("Join Cosy Autumn", banner.viewBinding.tvDesignBannerItemSubTitle.text.toString())
        banner.viewBinding.tvDesignBannerItemBtn.performClick()
        // Robolectric records started activities instead of launching them; this pops the intent
        // that the banner button produced.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ContestDetailActivity::class.java.name, opened.component?.className)
        assertEquals("1", opened.data?.getQueryParameter("contestId"))
        val list = design.findContestListFragment()!!
        // Before any filter the list holds all three seed contests in this order.
        assertEquals(listOf("1", "2", "3"), list.pagingAdapter.snapshot().items.map { it.id })

        // The event's key must be the one the contest list listens on. Choosing the "Small spaces"
        // label (l_ct2) should leave only contest 2.
        HSFilterUpdateEvent.MultiCluster("__CONTEST_FILTER_EVENT", listOf(HSFilterItem("contestLabel", "Small spaces", "l_ct2", true))).post()
        idle()
        assertEquals(listOf("2"), list.pagingAdapter.snapshot().items.map { it.id })
    }

    @Test
    fun roomPickerRouteListsTheEmptyRoomsAndTheDetailRoutePopsARoom() {
        // Both nav setups run before the first Nav call below, which resolves the app's URIs.
        HSNav.init()
        HSDesignNav.initNav()
        val screen = host()
        // the routes act on the current activity; the helper's record outlives earlier tests' apps
        com.talvario.base.utils.ActivityHelper.currentActivity = screen
        Nav.from(screen).toUri("valrinor://m.valrinor.com/quickStart")
        idle()
        // The room list sits four fragments deep: nav controller, selector, pager page, list. Each
        // is found by tag in its parent's child manager, and the page and the list share one tag
        // in different managers.
        val nav = screen.supportFragmentManager.findFragmentByTag("RoomListNavController") as RoomListNavController
        val selector = nav.childFragmentManager.findFragmentByTag("ToolV2RoomSelector")!!
        val page = selector.childFragmentManager.findFragmentByTag("EmptyRoomListFragment") as EmptyRoomPagerItemFragment
        val list = page.childFragmentManager.findFragmentByTag("EmptyRoomListFragment") as EmptyRoomListFragment
        assertEquals(listOf("Open living room", "Attic bedroom", "Galley kitchen", "Loft bathroom"), list.pagingAdapter.snapshot().items.map { it.title }) // the seed's casual and pro empty rooms
        assertEquals(listOf("Room", "Style"), list.viewModel.filterList.value.clusterList.map { it.name }) // the filter chips' names
        // A single-cluster event picks one room type; Kitchen (l_rt3) leaves only the galley
        // kitchen.
        HSFilterUpdateEvent.SingleCluster("__ROOM_FILTER_EVENT", HSFilterItem("roomType", "Kitchen", "l_rt3", true)).post()
        idle()
        assertEquals(listOf("Galley kitchen"), list.pagingAdapter.snapshot().items.map { it.title })

        // This route shows a dialog rather than starting an activity, so the latest dialog is read
        // instead of a started intent.
        Nav.from(screen).toUri("valrinor://m.valrinor.com/popRoomDetail?roomId=r2")
        idle()
        val detail = ShadowDialog.getLatestDialog() as StartWithEmptyRoomDialog
        assertTrue(detail.isShowing)
        assertEquals("r2", detail.room.id)
    }

    /**
     * The route is only recorded, so its intent is replayed through buildActivity. The class comes
     * from the intent's component, and asSubclass throws if it is not a ContestDetailActivity.
     * idle() then lets the tabs load.
     */
    private fun openContest(id: String): ContestDetailActivity {
        Nav.from(app).toUri("valrinor://m.valrinor.com/contestDetail?contestId=$id")
        val route = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(route.component!!.className).asSubclass(ContestDetailActivity::class.java), route).setup().get().also { idle() }
    }

    @Test
    fun contestDetailRouteOpensWithItsEntriesAndMyEntriesTabs() {
        val screen = openContest("1")
        assertEquals("Cosy Autumn", screen.binding.tvContestDetailTitle.text.toString())
        // "f0" is the first page of the activity's pager; the competition fragment nests its own
        // pager, whose first page is also "f0".
        val competition = screen.supportFragmentManager.findFragmentByTag("f0") as ContestDetailCompetitionFragment
        val hot = competition.childFragmentManager.findFragmentByTag("f0") as ContestFlowFragment
        // Compared as a set, since the order of the hot list is not what this test checks.
        assertEquals(setOf("d2", "d3"), hot.pagingAdapter.snapshot().items.map { it.id }.toSet()) // the seed's entries
        // With smoothScroll off the page changes at once, so the second tab's fragment exists
        // after the next idle.
        screen.binding.vpContestDetail.setCurrentItem(1, false)
        idle()
        val mine = screen.supportFragmentManager.findFragmentByTag("f1") as ContestDetailMyFragment
        assertEquals(listOf("d2"), mine.pagingAdapter.snapshot().items.map { it.id }) // alice's entry
    }

    @Test
    fun layoutSwitchReachesTheEntriesAfterTheContestScreenIsRecreated() {
        Nav.from(app).toUri("valrinor://m.valrinor.com/contestDetail?contestId=1")
        val route = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(Class.forName(route.component!!.className).asSubclass(ContestDetailActivity::class.java), route).setup()
        idle()
        // recreate() destroys the activity and rebuilds it from saved state. Every fragment looked
        // up from here on is a restored instance, not the one built first.
        val screen = controller.recreate().get() // as on a rotation
        idle()
        val competition = screen.supportFragmentManager.findFragmentByTag("f0") as ContestDetailCompetitionFragment
        // A tap on the layout switch's waterfall icon should reach the restored child list's
        // adapter.
        competition.requireView().findViewById<com.allemex.businessimpl.widget.SwitchLayoutGroup>(R.id.slgContestDetail)!!.ivWaterFall.performClick()
        idle()
        val hot = competition.childFragmentManager.findFragmentByTag("f0") as ContestFlowFragment
        assertEquals(com.talvario.android.common.MultiLayoutType.WaterFall, hot.pagingAdapter.layoutType)
    }

    @Test
    fun submittingOneOfMyDesignsEntersItInTheContest() {
        val screen = openContest("1")
        screen.binding.tvContestDetailJoin.performClick()
        idle()
        // The Join button adds the submitter to the activity's own fragment manager under this
        // tag.
        val submitter = screen.supportFragmentManager.findFragmentByTag("ToolContestRoomSelector") as ContestDesignSubmitter
        // Page 1 of the submitter's pager holds the user's own designs.
        submitter.binding.vpContestRoomSelectorPager.setCurrentItem(1, false)
        idle()
        val myDesigns = submitter.childFragmentManager.findFragmentByTag("f1")!!
        val list = myDesigns.childFragmentManager.fragments.filterIsInstance<QualifiedDesignListFragment>().first()
        val row = list.pagingAdapter.snapshot().items.indexOfFirst { it.id == "d1" }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        list.viewBinding.recyclerView.scrollToPosition(row)
        idle()
        val holder = list.viewBinding.recyclerView.findViewHolderForAdapterPosition(row) as QualifiedDesignListAdapter.QualifiedDesignViewHolder
        holder.binding.tvQualifiedDesignSubmit.performClick()
        idle()
        // After the submit, d1's contests array on the server should be exactly ["1"], and the
        // submitter should be gone.
        val designs = org.json.JSONArray(LocalServer.state("designs"))
        val d1 = (0 until designs.length()).map { designs.getJSONObject(it) }.first { it.getString("id") == "d1" }
        assertEquals("[\"1\"]", d1.getJSONArray("contests").toString())
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ToolContestRoomSelector") == null)
    }

    @Test
    fun selectDesignDialogListsMyDesigns() {
        val screen = host()
        // The room API found through ApiCenter adds the selection dialog to the given manager and
        // returns it.
        val dialog = ApiCenter.get(com.valrinor.hsdesignapi.IHSDesignRoomApi::class.java).selectDesign(screen.supportFragmentManager)
        idle()
        assertTrue(dialog.isAdded)
        val list = dialog.childFragmentManager.fragments.filterIsInstance<QualifiedDesignListFragment>().single()
        // single() fails if the dialog holds more than one list.
        assertEquals(setOf("d1", "d2", "d6", "d7"), list.pagingAdapter.snapshot().items.map { it.id }.toSet()) // all of alice's designs, her draft and web design too
    }

    @Test
    fun onboardingSurveyAsksTheSeedsQuestionsAndStoresTheAnswers() {
        val screen = host()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, DesignerFragmentProvider().newInstance()).commitNow()
        ApiCenter.get(com.valrinor.hsdesignapi.IHSDesignSurveyApi::class.java).getSurveyNavController(screen).surveyStart()
        idle()
        val survey = screen.supportFragmentManager.findFragmentByTag("SurveyNavController")!!
        val dialog = survey.childFragmentManager.findFragmentByTag("HSSurveyFilterClustersDialog") as HSSurveyFilterClustersDialog
        // The dialog's arguments carry the question clusters under this key, in asking order.
        val args = dialog.requireArguments().getSerializable("__HSSurveyFilterArgs") as HSMultiClusterFilterArgs
        assertEquals(listOf("occupation", "purpose"), args.clusters.map { it.id })
        // With the dialog as owner, the provider hands back the view model already stored for that
        // class, not a new one.
        val answers = ViewModelProvider(dialog)[HSSurveyFilterDialogViewModel::class.java]
        // First answer of the first cluster (occupation) and second answer of the second
        // (purpose); the server should store them as "Designer" and "Get ideas".
        answers.onSelect(args.clusters[0].items[0])
        answers.onSelect(args.clusters[1].items[1])
        idle()
        dialog.requireView().findViewById<View>(com.valrinor.hsdesigncore.R.id.tvSubmit)!!.performClick()
        idle()
        val users = org.json.JSONArray(LocalServer.state("users"))
        val alice = (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("id") == "u1" }
        assertEquals("Designer", alice.getString("occupations"))
        assertEquals("Get ideas", alice.getString("purposes"))
    }
}
