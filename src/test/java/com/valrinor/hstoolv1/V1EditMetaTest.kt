/*
 * Drives the V1 design edit screen end to end under Robolectric, against the local server. The
 * test signs in through the real login activity and fetches design d1 through the server's
 * design.get handler. It passes the design's fields to the tool router's toToolV1EditMeta, catches
 * the intent started from a bare FragmentActivity, and replays it into V1DesignEditActivity. It
 * then checks the shown title and visible hashtags, edits the title, adds the tag "Bright" and
 * saves. Last, it reads the server's hashtags and designs collections to confirm what was stored.
 * Each step depends on idle having drained the main looper after the step before it.
 */
package com.valrinor.hstoolv1

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.evrinex.valrinor.R
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.valrinor.activities.HSAccountLoginActivity
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolHashTagExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.valrinor.hstoolv2.activity.V1DesignEditActivity
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The V1 edit screen from the router, as a design's edit menu opens it: title and hashtags shown, a changed title and a new tag saved on the server. */
@RunWith(RobolectricTestRunner::class)
class V1EditMetaTest {
    /**
     * Runs 30 rounds, each advancing the main looper 100 ms and then sleeping 40 ms of real time,
     * so work on other threads can finish and post back. That is about 3 s of looper time and 1.2
     * s of wall time in all.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(40) }

    @Test
    fun editScreenShowsTheDesignAndSavesTheChange() {
        // Resets the local server before anything signs in, so the state reads at the end start
        // from its reset contents.
        LocalServer.reset()
        val app = RuntimeEnvironment.getApplication()
        // the sandbox outlives a test class: follow this test's screens
        ActivityHelper::class.java.getDeclaredField("sInited").apply { isAccessible = true }.setBoolean(null, false)
        ActivityHelper.ACTIVITY_LIST.clear()
        ActivityHelper.currentActivity = null
        // Points AppGlobals at the Application that Robolectric built for this test.
        AppGlobals.init(app)
        // Signs out any existing session so the login screen below performs a fresh sign-in; the
        // empty SimpleLoginCallback ignores the outcome.
        ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback {})
        idle()
        // Built from the account_login deep-link intent; setup() takes the activity through
        // create, start and resume, so its views can be found at once.
        val login = Robolectric.buildActivity(HSAccountLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get()
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextUserNameSignIn)!!.setText("alice@example.com")
        login.findViewById<EditText>(com.talvario.valrinor.R.id.editTextPasswordSignIn)!!.setText("alice123")
        login.findViewById<View>(com.talvario.valrinor.R.id.btnSendSignIn)!!.performClick()
        // Gives the sign-in request time to reach the local server and its answer time to be
        // applied before the design is fetched.
        idle()

        // the design's detail as the server gives it, handed on as the detail page's edit menu does
        val d = JSON.parseObject(LocalServer.call("mtop.valrinor.global.mobile.app.design.get", "1.0", "{\"id\":\"d1\"}", null)).getJSONObject("data")
        // The router is expected to start the edit screen from this activity, since its shadow's
        // next started intent is read below.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds the extras from the detail in constructor order: id, author id, status, tags,
        // title, description, image, numeric room type and whether any contest is attached.
        // toIntOrNull turns a non-numeric room type id such as "l_rt2" into 0 rather than
        // throwing.
        ApiCenter.get(IHSToolRouter::class.java).toToolV1EditMeta(ToolV1DesignExtras(d.getString("id"), d.getJSONObject("author").getString("id"),
            d.getIntValue("status"), d.getJSONArray("tags").map { t -> (t as com.alibaba.fastjson.JSONObject).let {
                // Each tag JSON object becomes a ToolHashTagExtras of id, name and type;
                // fastjson's getLongValue and getIntValue yield 0 when a key is absent.
                ToolHashTagExtras(it.getLongValue("tagId"), it.getString("tagName"), it.getIntValue("tagType")) } },
            d.getString("title"), d.getString("description"), d.getString("image"), d.getString("roomTypeId").toIntOrNull() ?: 0,
            d.getJSONArray("contests").isNotEmpty()))
        // nextStartedActivity takes the intent the router launched; its component proves which
        // screen was targeted.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(V1DesignEditActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(V1DesignEditActivity::class.java, intent).setup().get()
        idle()

        val title = screen.findViewById<EditText>(R.id.document_name_value)!!
        assertEquals("Sunny living room", title.text.toString())
        val tags = screen.findViewById<RecyclerView>(R.id.rv_hash_tags)!!
        // Only child views the RecyclerView has attached are read; mapNotNull skips rows that have
        // no tv_hash_tag_name view.
        val names = (0 until tags.childCount).mapNotNull { tags.getChildAt(it).findViewById<TextView>(R.id.tv_hash_tag_name) }
        // Rows whose name text has zero alpha are left out, so only visibly drawn tags count;
        // exactly the two seeded tags are expected, in order.
        val shown = names.filter { Color.alpha(it.currentTextColor) > 0 }.map { it.text.toString() }
        assertEquals(listOf("#livingroom", "#cosy"), shown)

        title.setText("Sunny lounge")
        // The add-tag entry is tapped before the input is filled and the add icon is pressed, the
        // order a user follows.
        screen.findViewById<View>(R.id.tv_add_hash_tag)!!.performClick()
        screen.findViewById<EditText>(R.id.et_hash_tag)!!.setText("Bright")
        screen.findViewById<View>(R.id.iv_add_tag)!!.performClick()
        idle()
        // The action bar's right-hand button saves; the idle after it lets the save reach the
        // local server.
        screen.findViewById<View>(R.id.actionbar_operation_right)!!.performClick()
        idle()

        val all = JSONArray(LocalServer.state("hashtags"))
        // The added tag gets its id from the server, so it is looked up by name in the hashtags
        // collection; first throws if no tag named "Bright" exists.
        val bright = (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("name") == "Bright" }.getString("id")
        val stored = JSONArray(LocalServer.state("designs")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("id") == "d1" } }
        assertEquals("Sunny lounge", stored.getString("title"))
        // Stored tags are id strings: the new tag comes first, ahead of the two existing tags with
        // ids "1" and "2".
        assertEquals(listOf(bright, "1", "2"), (0 until stored.getJSONArray("tags").length()).map { stored.getJSONArray("tags").getString(it) })
    }
}
