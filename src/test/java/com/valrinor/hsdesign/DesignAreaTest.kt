package com.valrinor.hsdesign

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.valrinor.hsdesign.mvi.view.DesignBannerItemFragment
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
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.localserver.LocalServer
import kotlinx.coroutines.flow.emptyFlow
import mtopsdk.mtop.intf.Mtop
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The design area's jobs from their entry points, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DesignAreaTest {

    /** The contribute call the tool module makes (the tool module is not in the build). */
    class ContributeRequest(@JvmField val designId: String, @JvmField val contestId: String, @JvmField val caseFrom: Int) : BaseTalvarioRequest() {
        override fun getApiName() = "mtop.valrinor.global.mobile.app.contest.contribute"
        override fun getApiVersion() = "1.0"
        override fun getNeedEcode() = true
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    @Before
    fun setUp() {
        LocalServer.reset()
        AppGlobals.init(app)
        val login = JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data")
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), "u1")
        // the profile module is not in the build: the area asks it only for these
        ApiCenter.put(IHSProfileApi::class.java, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHSProfileApi::class.java)) { _, m, _ ->
            when {
                m.name == "relationshipChangeEvent" -> emptyFlow<Any>()
                m.name == "getMyProfileUid" -> "u1"
                m.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as IHSProfileApi)
        // nor is the tool module: its contribute call sends the contribute request
        ApiCenter.put(IHSToolApi::class.java, object : IHSToolApi {
            override fun preInitTool() {}
            override fun fastPublish(publishDesignExtras: PublishDesignExtras) {}
            override fun checkTooV1AutoSave() {}
            override fun onSaveDesignSuccess(designId: String) {}
            override suspend fun contributeContest(designId: String, contestId: String, caseFrom: Int) {
                val r = TalvarioMtopStation.syncStart(ContributeRequest(designId, contestId, caseFrom))
                check(r.isApiSuccess) { r.retMsg }
            }
            override suspend fun getValidPendingContributeContestExtras(designId: String): ToolContestExtras? = null
            override fun getCurrentContributeContestExtras(): ToolContestExtras? = null
            override fun getValrinorRoomTypeList() = listOf("1", "2")
            override fun checkToolV2LocalCache(activity: Activity) {}
        })
        ApiCenter.put(com.valrinor.hsdesignapi.IHSDesignRoomApi::class.java, HSDesignRoomApiImpl())
        ApiCenter.put(com.valrinor.hsdesignapi.IHSDesignContestApi::class.java, HSDesignContestApiImpl())
        ApiCenter.put(com.valrinor.hsdesignapi.IHSDesignSurveyApi::class.java, HSDesignSurveyApiImpl())
        ApiCenter.put(com.valrinor.hscontestapi.IHSContestApi::class.java, HSContestApiImpl())
    }

    private fun host(): FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun designTabShowsBannersAndContestsAndAFilterNarrowsTheList() {
        val screen = host()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, DesignerFragmentProvider().newInstance(), "design").commitNow()
        idle()
        val design = screen.supportFragmentManager.findFragmentByTag("design") as DesignFragment
        val pager = design.requireView().findViewById<ViewPager2>(R.id.vpDesignBanner)!!
        assertEquals(2, (pager.adapter as DesignBannerPagerAdapter).getOriginalSize()) // the seed's two home banners
        val banner = design.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as DesignBannerItemFragment
        assertEquals("Join Cosy Autumn", banner.viewBinding.tvDesignBannerItemSubTitle.text.toString())
        banner.viewBinding.tvDesignBannerItemBtn.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ContestDetailActivity::class.java.name, opened.component?.className)
        assertEquals("1", opened.data?.getQueryParameter("contestId"))
        val list = design.findContestListFragment()!!
        assertEquals(listOf("1", "2", "3"), list.pagingAdapter.snapshot().items.map { it.id })

        HSFilterUpdateEvent.MultiCluster("__CONTEST_FILTER_EVENT", listOf(HSFilterItem("contestLabel", "Small spaces", "l_ct2", true))).post()
        idle()
        assertEquals(listOf("2"), list.pagingAdapter.snapshot().items.map { it.id })
    }

    @Test
    fun roomPickerRouteListsTheEmptyRoomsAndTheDetailRoutePopsARoom() {
        HSNav.init()
        HSDesignNav.initNav()
        val screen = host()
        Nav.from(screen).toUri("valrinor://m.valrinor.com/quickStart")
        idle()
        val nav = screen.supportFragmentManager.findFragmentByTag("RoomListNavController") as RoomListNavController
        val selector = nav.childFragmentManager.findFragmentByTag("ToolV2RoomSelector")!!
        val page = selector.childFragmentManager.findFragmentByTag("EmptyRoomListFragment") as EmptyRoomPagerItemFragment
        val rooms = (page.childFragmentManager.findFragmentByTag("EmptyRoomListFragment") as EmptyRoomListFragment).pagingAdapter.snapshot().items
        assertEquals(listOf("Open living room", "Attic bedroom"), rooms.map { it.title }) // the seed's casual and pro empty rooms

        Nav.from(screen).toUri("valrinor://m.valrinor.com/popRoomDetail?roomId=r2")
        idle()
        val detail = ShadowDialog.getLatestDialog() as StartWithEmptyRoomDialog
        assertTrue(detail.isShowing)
        assertEquals("r2", detail.room.id)
    }
}
