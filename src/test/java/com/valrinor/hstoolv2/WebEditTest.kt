/*
 * Exercises the web edit screen for web designs. signIn resets the server, signs out, signs in
 * through the login screen and refreshes the user's profile. openFromMenu hosts the profile tab in
 * a plain AppCompatActivity and finds the design list fragment among nested fragments. It opens
 * the edit panel for design d7, taps the panel's first entry and builds WebEditActivity from the
 * intent that starts. The first test checks the loaded title, description, room and style, and
 * that an emptied title leaves saving enabled. It then picks Bedroom in the room chooser, saves,
 * checks the server record, and reopens the screen to see the stored values. The second test opens
 * the screen in publish mode on draft d6 through a "data" extra and publishes it with a new title.
 */
package com.valrinor.hstoolv2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.widget.HSSelectionDialog
import com.talvario.android.common.ApiCenter
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.R
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hsprofile.MyProfileFragmentProvider
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.fragment.UserDesignListFragment
import com.valrinor.hsprofile.utils.UserDesignWorkActions
import com.valrinor.hstoolv2.publish.activity.WebEditActivity
import com.valrinor.hstoolv2.publish.adapter.SelectableTagListAdapter
import com.valrinor.hstoolv2.publish.fragment.SelectableLabelListFragment
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The edit menu of alice's web design on her profile opens the web edit screen with the server's details; a new title and room are stored and shown again. */
@RunWith(RobolectricTestRunner::class)
class WebEditTest {

    /**
     * 25 rounds of 300 ms looper time and 60 ms real sleep: 7.5 s of looper time, about 1.5 s of
     * wall time.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    /**
     * Flattens the fragment tree depth-first, each fragment listed before the fragments of its
     * child manager, so nested fragments are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Measures at 1080 px wide exactly and up to 1920 px tall, then lays out, so view holders
     * exist for findViewHolderForAdapterPosition.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun signIn() {
        // Resetting first makes each test start from the same server data, including d7 and d6 as
        // seeded.
        LocalServer.reset()
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {}) // put there by the app's start (MainInjector)
        idle()
        val screen = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        screen.findViewById<EditText>(R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        screen.findViewById<EditText>(R.id.editTextPasswordSignIn)!!.setText("alice123")
        screen.findViewById<View>(R.id.btnSendSignIn)!!.performClick()
        idle()
        // Refreshes the signed-in user's profile before the profile tab is opened.
        UserProfileManager.getInstance().syncMyProfile()
        idle()
    }

    /** My profile tab, the edit panel of the web design's row, its "edit information" entry; the screen that starts. */
    private fun openFromMenu(): ActivityController<WebEditActivity> {
        // ActivityHelper's lifecycle hook is registered once per process, on the first test's application:
        // the current activity (which the panel and the router start from) is set here as that hook would
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { ActivityHelper.currentActivity = it }
        // The profile fragment from its provider is added synchronously into the host's content
        // view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyProfileFragmentProvider().newInstance()).commitNow()
        idle()
        // The design list sits inside the profile fragment's children, hence the recursive search;
        // first throws if none exists.
        val works = all(host.supportFragmentManager).filterIsInstance<UserDesignListFragment>().first()
        // Takes the paging adapter's loaded items and opens the panel for the one with id "d7";
        // first throws if that item has not been loaded.
        UserDesignWorkActions.showEditOperationPanel(works.pagingAdapter.snapshot().items.first { it.id == "d7" })
        idle()
        // The selection dialog's list is laid out so a holder for position 0 exists.
        val entries = laidOut((ShadowDialog.getLatestDialog() as HSSelectionDialog).binding.rvSelectionDialogList)
        (entries.findViewHolderForAdapterPosition(0) as HSSelectionDialog.SelectionViewHolder).binding.tvSelectionDialogItem.performClick()
        idle()
        // The panel's entry starts the edit screen from the host, whose shadow records the intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebEditActivity::class.java.name, intent.component?.className)
        // Returns the controller rather than the activity so tests can drive its lifecycle later.
        return Robolectric.buildActivity(WebEditActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * Reads the label text of a room or style tag view from its tvName child.
     */
    private fun tag(view: View) = view.findViewById<TextView>(com.valrinor.hstoolv2.R.id.tvName)!!.text.toString()

    @Test
    fun editWebDesignDetailsFromMyProfile() {
        signIn()
        var screen = openFromMenu()
        var edit = screen.get().binding
        assertEquals("Loft on the web", edit.etTitle.text.toString())
        assertEquals("An open loft planned on the website", edit.etDesc.text.toString())
        assertEquals("Kitchen", tag(edit.roomTag))
        assertEquals("Scandinavian", tag(edit.styleTag))

        edit.etTitle.setText("")
        idle()
        assertTrue(edit.tvPublish.isEnabled) // an empty title does not lock saving

        edit.etTitle.setText("Loft with a bedroom")
        edit.roomTag.performClick()
        idle()
        // The room chooser is the DialogFragment under "D_ROOM_SELECTOR"; single() throws unless
        // its child fragments hold exactly one label list.
        val chooser = screen.get().supportFragmentManager.findFragmentByTag("D_ROOM_SELECTOR") as DialogFragment
        val rooms = chooser.childFragmentManager.fragments.filterIsInstance<SelectableLabelListFragment>().single().requireView() as RecyclerView
        // Finds Bedroom's index in the adapter's current list; -1 if absent, which makes the
        // holder lookup below fail.
        val bedroom = (rooms.adapter as SelectableTagListAdapter).currentList.indexOfFirst { it.labelBean.labelName == "Bedroom" }
        // Scrolling first and then laying out makes the holder at that position available even if
        // it lies beyond the first screen.
        rooms.scrollToPosition(bedroom)
        laidOut(rooms).findViewHolderForAdapterPosition(bedroom)!!.itemView.performClick()
        idle()
        assertEquals("Bedroom", tag(edit.roomTag))
        edit.tvPublish.performClick()
        idle()
        // Saving closes the screen; the controller is then taken down so the reopened screen below
        // is a fresh instance.
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()

        val designs = JSONArray(LocalServer.state("designs"))
        val d7 = (0 until designs.length()).map { designs.getJSONObject(it) }.first { it.getString("id") == "d7" }
        assertEquals("Loft with a bedroom", d7.getString("title"))
        // The room becomes l_rt2, the Bedroom label; the style id l_st3 (shown as Scandinavian) is
        // unchanged.
        assertEquals("l_rt2", d7.getString("roomTypeId"))
        assertEquals("l_st3", d7.getString("stylerId"))

        // Reopening reads the design from the server again, so the fields show what was stored.
        screen = openFromMenu()
        edit = screen.get().binding
        assertEquals("Loft with a bedroom", edit.etTitle.text.toString())
        assertEquals("Bedroom", tag(edit.roomTag))
        assertEquals("Scandinavian", tag(edit.styleTag))
    }

    /** Opened in publish mode on her draft, the enabled publish button publishes it with its new title and closes the screen. */
    @Test
    fun publishModePublishesTheDraft() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Opened directly with a JSON "data" extra holding the draft's id, without going through
        // the profile menu.
        val screen = Robolectric.buildActivity(WebEditActivity::class.java,
            Intent(app, WebEditActivity::class.java).putExtra("data", "{\"id\":\"d6\"}")).setup().also { idle() }
        val edit = screen.get().binding
        // The button text equal to tool_publish_community shows the screen is in publish mode.
        assertEquals(app.getString(com.valrinor.hstoolv2.R.string.tool_publish_community), edit.tvPublish.text.toString())
        edit.etTitle.setText("Finished bathroom")
        assertTrue(edit.tvPublish.isEnabled)
        edit.tvPublish.performClick()
        idle()
        assertTrue(screen.get().isFinishing)

        val designs = JSONArray(LocalServer.state("designs"))
        val d6 = (0 until designs.length()).map { designs.getJSONObject(it) }.first { it.getString("id") == "d6" }
        // Publishing sets status 1 along with the new title.
        assertEquals(1, d6.getInt("status"))
        assertEquals("Finished bathroom", d6.getString("title"))
    }
}
