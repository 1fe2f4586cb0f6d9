/*
 * Checks the drafts entry at the head of the profile's works list against the local server.
 * openMyDrafts resets the server, signs in through the login screen, opens the main screen on the
 * profile tab, taps the drafts entry and returns the draft list fragment of the screen that opens.
 * The tests check that the list holds draft d6, that tapping a draft starts no screen, and that
 * once the server no longer has the draft, a refresh of the works list removes the cached draft
 * bean. Screens opened through open() are destroyed after each test, the latest first.
 */
package com.valrinor.hsprofile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talvario.android.common.ApiCenter
import com.talvario.cache.CacheManager
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hsdesignapi.model.DraftBean
import com.valrinor.hshomepage.MainActivity
import com.valrinor.hshomepage.view.BottomBar
import com.valrinor.hsprofile.activity.DesignDraftListActivity
import com.valrinor.hsprofile.fragment.UserDesignListFragment
import com.valrinor.hsprofile.fragment.UserDraftListFragment
import com.valrinor.localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The drafts entry at the head of my profile's works opens the drafts list with the server's drafts. */
@RunWith(RobolectricTestRunner::class)
class DraftsEntryTest {
    /**
     * Source of the shadow whose started-activity queue each tap's result is read from.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order they were opened; the main screen always comes first.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Destroys the screens in reverse order, the drafts screen before the main screen.
     */
    @After
    fun close() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Each of the 30 rounds advances the looper's clock by 100 ms and then sleeps 40 ms in real
     * time.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /**
     * Asserts the intent targets cls, builds the activity, registers its controller and idles
     * before handing it back.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().also { screens.add(it); idle() }.get()
    }

    /**
     * Depth-first flattening over child fragment managers, so fragments nested inside tabs are
     * found.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun draftsEntryOpensMyDrafts() {
        val list = openMyDrafts()
        assertEquals(listOf("d6"), list.pagingAdapter.snapshot().items.map { it.id }) // Alice's one unpublished design
    }

    @Test
    fun tappingADraftOpensItsPanelOnly() {
        val list = openMyDrafts()
        list.viewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Draft clicks start no activity, so the queue stays empty.
        assertNull(shadowOf(app).nextStartedActivity) // the operation panel, no detail screen behind it
    }

    @Test
    fun noDraftsAnswerClearsTheCachedDraft() {
        openMyDrafts() // the works list asked the server and cached Alice's draft
        // Deletes the draft on the server directly, with the current session id, without going
        // through the UI.
        LocalServer.call("mtop.valrinor.global.mobile.app.design.delete", "1.0", "{\"designId\":\"d6\"}", ApiCenter.get(IHSLoginApi::class.java).sid)
        // screens.first() is the main screen, since openMyDrafts opens it before the drafts
        // screen.
        all((screens.first().get() as MainActivity).supportFragmentManager).filterIsInstance<UserDesignListFragment>().first().refresh()
        idle()
        // the bean the works list's cached draft path injects at its head next time
        assertNull(CacheManager.getDBCache().getCache<DraftBean?>("_DRAFT_BEAN"))
    }

    private fun openMyDrafts(): UserDraftListFragment {
        LocalServer.reset()
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {}) // the app's start put it there
        idle()
        val login = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextPasswordSignIn)!!.setText("alice123")
        login.findViewById<View>(com.talvario.valrinor.R.id.btnSendSignIn)!!.performClick()
        idle()
        // Clears what sign-in started so the queue holds only intents from the taps that follow.
        shadowOf(app).clearNextStartedActivities()

        // Robolectric needs an explicit component, so the index url is resolved within the app's
        // package and the handling activity's name is set on the intent.
        val index = Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/index")).setPackage(app.packageName)
        index.setClassName(app, app.packageManager.queryIntentActivities(index, 0)[0].activityInfo.name)
        val main = open(MainActivity::class.java, index)
        // The bar's fifth child, index 4.
        main.findViewById<BottomBar>(com.taobao.hsresource.R.id.bb_main)!!.getChildAt(4).performClick() // my profile
        idle()

        // Cleared again so the intent read after the drafts tap is the one that tap started.
        shadowOf(app).clearNextStartedActivities()
        val works = all(main.supportFragmentManager).filterIsInstance<UserDesignListFragment>().first()
        // Position 0 of the works list is the head row that contains the drafts entry.
        val head = works.viewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        head.findViewById<View>(R.id.rlRootDraft)!!.performClick()
        val drafts = open(DesignDraftListActivity::class.java, shadowOf(app).nextStartedActivity)

        return all(drafts.supportFragmentManager).filterIsInstance<UserDraftListFragment>().first()
    }
}
