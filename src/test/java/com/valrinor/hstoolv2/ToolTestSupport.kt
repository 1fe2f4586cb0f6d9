/*
 * Shared setup for the tool tests. idle drains the main looper, and find reads one record from a
 * local server collection. start runs in a fixed order: it resets ActivityHelper's static state
 * and forgets any current contest, binds AppGlobals to this test's application, and signs in. Only
 * then does it read the user id, register the WindVane plugin and initialise HSToolManager.
 */
package com.valrinor.hstoolv2

import android.os.Looper
import android.taobao.windvane.jsbridge.WVPluginManager
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.valrinor.hstool.ToolContributeManager
import com.valrinor.hsprofile.ProfileTestSupport
import com.valrinor.hstool.HSToolManager
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tool as the app's start joined it, with a user signed in through the login screen. */
object ToolTestSupport {
    /**
     * Twenty rounds of 300 ms looper time plus a 60 ms real sleep: 6 s of looper time and about
     * 1.2 s of wall time, giving work on other threads a chance to post back.
     */
    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(60) }

    /**
     * Returns the signed-in user's id; the defaults are the seeded test account. The !! throws if
     * no user is signed in after signIn.
     */
    fun start(email: String = "alice@example.com", password: String = "alice123"): String {
        // the sandbox outlives a test class: track this test's activities, forget the last contest
        ActivityHelper::class.java.getDeclaredField("sInited").apply { isAccessible = true }.setBoolean(null, false)
        ActivityHelper.ACTIVITY_LIST.clear()
        ActivityHelper.currentActivity = null
        // Otherwise a contest made current by an earlier test in the same sandbox would carry
        // over.
        ToolContributeManager.clearCurrentContestExtras()
        AppGlobals.init(RuntimeEnvironment.getApplication())
        ProfileTestSupport.signIn(email, password)
        // Read after signIn, which must have set the login API's uid.
        val uid = ApiCenter.get(IHSLoginApi::class.java).uid!!
        // Registered under "HSPlugin", the name the tool page's WindVane.call uses, so bridge
        // calls from the page reach HSCommonWvPlugin.
        WVPluginManager.registerPlugin("HSPlugin", HSCommonWvPlugin::class.java)
        HSToolManager.init()
        return uid
    }

    /**
     * Parses the collection's state as a JSON array and returns the first object whose "id" equals
     * the given id; first throws NoSuchElementException when none matches.
     */
    fun find(collection: String, id: String): JSONObject {
        val all = JSONArray(LocalServer.state(collection))
        return (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("id") == id }
    }
}
