/*
 * Covers two parts of the publish flow's label handling. The first test signs in and makes a bare
 * FragmentActivity ActivityHelper's current activity. It then invokes the web plugin's
 * designPublishV4 action for design d2, which starts PublishActivity, and publishes without
 * touching any label; roomTypeId and stylerId must stay as seeded. The second test hosts a room
 * list and a style list fragment in one activity and checks that each tap goes to the callback its
 * fragment was created with, also after the style list is removed.
 */
package com.valrinor.hstoolv2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.talvario.base.utils.ActivityHelper
import com.talvario.valrinor.R
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hstoolv2.ToolTestSupport.find
import com.valrinor.hstoolv2.ToolTestSupport.idle
import com.valrinor.hstoolv2.publish.activity.PublishActivity
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Publishing a design from the tool page without picking labels keeps the room type and style the design has. */
@RunWith(RobolectricTestRunner::class)
class PublishLabelsTest {

    @Test
    fun publishKeepsTheDesignsRoomTypeAndStyle() {
        // Resets the local server so the seeded labels of d2 are what the assertions compare
        // against.
        LocalServer.reset()
        val login = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        login.findViewById<EditText>(R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        login.findViewById<EditText>(R.id.editTextPasswordSignIn)!!.setText("alice123")
        login.findViewById<android.view.View>(R.id.btnSendSignIn)!!.performClick()
        // Lets the sign-in complete before the publish action needs a logged-in user.
        idle()

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set by hand so the plugin's start lands on this activity, from whose shadow the next
        // started intent is read.
        ActivityHelper.currentActivity = home
        // The plugin is invoked with the action name and a JSON string naming design d2 and tool
        // version "v4"; null is passed as the third argument.
        HSCommonWvPlugin().execute("designPublishV4", "{\"id\":\"d2\",\"toolVersion\":\"v4\"}", null)
        val form = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // Publishes straight away, with no room or style picked on the form.
        form.binding.tvPublish.performClick()
        idle()

        val design = find("designs", "d2") // the seed's bedroom in the classic style
        assertEquals("l_rt2", design.getString("roomTypeId"))
        assertEquals("l_st2", design.getString("stylerId"))
    }

    /** A room and a style label list shown together: a tap in each reaches its own callback, also once the other list is gone. */
    @Test
    fun eachLabelListDeliversToItsOwnCallback() {
        // Resets ActivityHelper's static state and the current contest, then signs in and
        // registers the tool.
        ToolTestSupport.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        // The callback records "room" plus the label's name; the safe call makes a null label
        // record "room null" instead of throwing.
        val rooms = SelectableLabelListFragment.newInstance("designRoomType", null) { picked += "room ${it?.labelName}" }
        val styles = SelectableLabelListFragment.newInstance("designStyler", null) { picked += "style ${it?.labelName}" }
        // Both lists go into the same content container in one transaction; commitNow applies it
        // synchronously, so requireView works right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, rooms).add(android.R.id.content, styles).commitNow()
        idle()
        // The fragment's root view is the RecyclerView itself. It is measured 1080 px wide exactly
        // and at most 1920 px tall, then laid out, because a RecyclerView creates no view holders
        // before layout and the lookup would return null.
        val tapFirst = { list: SelectableLabelListFragment ->
            (list.requireView() as RecyclerView).run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                layout(0, 0, 1080, measuredHeight)
                findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            idle()
        }
        tapFirst(rooms)
        tapFirst(styles)
        // The style list is removed synchronously, and the room list is tapped again to show its
        // callback still works on its own.
        host.supportFragmentManager.beginTransaction().remove(styles).commitNow()
        tapFirst(rooms)
        // One entry per tap, in tap order; "Living room" and "Modern" are the first labels of the
        // room and style lists.
        assertEquals(listOf("room Living room", "style Modern", "room Living room"), picked)
    }
}
