/*
 * Follows a like notification from the main screen to the design it refers to, against the local
 * server. The test resets the server, logs out, signs in through the login screen, resolves the
 * index url to MainActivity and selects the message tab. It then opens the activity category, taps
 * the like entrance at the head of that list, taps the first like in the category list that opens,
 * and checks that the detail screen it starts names design d1 and shows that design's title.
 * Fragments are found with all() and on-screen text with texts(), and every screen opened through
 * open() is destroyed after the test.
 */
package com.valrinor.hsmessage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.ApiCenter
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hscommunity.detail.DesignDetailActivity
import com.valrinor.hshomepage.MainActivity
import com.valrinor.hshomepage.view.BottomBar
import com.valrinor.hsmessage.adapter.LikeEntranceViewHolder
import com.valrinor.hsmessage.adapter.MessageViewHolder
import com.valrinor.hsmessage.view.MessageFragment
import com.valrinor.hsmessage.view.MessageListFragment
import com.valrinor.localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** In the message tab, a tap on a like message (the like entrance, then the like) opens the liked design's detail. */
@RunWith(RobolectricTestRunner::class)
class LikeMessageOpensDesignTest {
    /**
     * Source of the shadow whose started-activity queue each tap's result is read from.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order they were opened: main screen, likes list, design detail.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Walks the list backwards so the most recently opened screen is destroyed first, the detail
     * before the list before the main screen.
     */
    @After
    fun close() = screens.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Each of the 30 rounds advances the looper's clock by 100 ms and then sleeps 40 ms in real
     * time, so delayed posts and results from other threads both get to run; the clock moves 3 s
     * in all.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    /**
     * Asserts the intent targets cls before building, then registers the controller for teardown
     * and idles before handing the activity back.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().also { screens.add(it); idle() }.get()
    }

    /**
     * Depth-first flattening: each fragment comes before the fragments in its own child manager,
     * so nested tab and list fragments are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * A ViewGroup contributes only its children's text; a leaf adds its text when it is a TextView
     * and nothing otherwise, so for a tree with two labelled TextViews and an image the result
     * holds just the two strings.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun tappingALikeMessageOpensThatDesign() {
        // The same start state as the home tests: a restored server, no remembered screens, and no
        // session.
        LocalServer.reset()
        ActivityHelper.currentActivity = null
        ActivityHelper.ACTIVITY_LIST.clear()
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {}) // the app's start put it there
        idle()
        val login = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextPasswordSignIn)!!.setText("alice123")
        login.findViewById<View>(com.talvario.valrinor.R.id.btnSendSignIn)!!.performClick()
        idle()
        // Clears what sign-in started so that the queue holds only intents from the taps that
        // follow.
        shadowOf(app).clearNextStartedActivities()

        // Robolectric needs an explicit component, so the index url is resolved within the app's
        // own package and the handling activity's name is set on the intent; open then checks that
        // it is MainActivity.
        val index = Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/index")).setPackage(app.packageName)
        index.setClassName(app, app.packageManager.queryIntentActivities(index, 0)[0].activityInfo.name)
        val main = open(MainActivity::class.java, index)
        main.findViewById<BottomBar>(com.taobao.hsresource.R.id.bb_main)!!.getChildAt(3).performClick() // the message tab
        idle()

        val tab = all(main.supportFragmentManager).filterIsInstance<MessageFragment>().first()
        // If the category list had no "ACTIVITY" entry, indexOf would give -1 and the !! on the
        // view holder below would fail.
        val activityTab = tab.categories.indexOf("ACTIVITY") // the like entrance heads the activity list
        tab.binding.tabLayout.findViewHolderForAdapterPosition(activityTab)!!.itemView.performClick()
        idle()
        // Clears again so the next intent read is the one the entrance tap starts.
        shadowOf(app).clearNextStartedActivities()
        val activityList = all(main.supportFragmentManager).filterIsInstance<MessageListFragment>()
            .first { it.arguments?.getString("category") == "ACTIVITY" }
        // Position 0 is cast directly, so the test fails with a cast error if anything but the
        // like entrance heads the list.
        val entrance = activityList.viewBinding.recyclerView.findViewHolderForAdapterPosition(0) as LikeEntranceViewHolder
        entrance.itemView.performClick()
        val likes = open(CategoryMessageListActivity::class.java, shadowOf(app).nextStartedActivity)

        val list = all(likes.supportFragmentManager).filterIsInstance<MessageListFragment>().first()
        val rv: RecyclerView = list.viewBinding.recyclerView
        // Only rows currently attached to the RecyclerView are looked at; holders of other types
        // are skipped and the first message row is used.
        val like = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.filterIsInstance<MessageViewHolder>().first()
        like.binding.root.performClick()

        val detailIntent = shadowOf(app).nextStartedActivity
        assertNotNull(detailIntent)
        // The detail intent carries the design's id as the feedId query parameter of its data url.
        assertEquals("d1", detailIntent.data?.getQueryParameter("feedId"))
        val detail = open(DesignDetailActivity::class.java, detailIntent)
        val shown = texts(detail.window.decorView)
        // The collected texts are passed as the failure message, so a failure shows everything
        // that was on screen.
        assertTrue(shown.toString(), "Sunny living room" in shown) // d1's title from the server
    }
}
