/*
 * Tests HSToolV2Activity through its WebView without a browser engine. The CC call to the "toolV2"
 * component opens the activity, and the test reads the inner WebView's last loaded URL. It fetches
 * the page through the WebView client's shouldInterceptRequest with a hand-built request. It
 * drives bridge methods by invoking the __WindVane__ JavaScript interface reflectively and reading
 * back the last evaluated script. A second test checks that the hslocalfile host serves a file
 * under the cache's hs_h5_cache folder but not a file under filesDir.
 */
package com.valrinor.hstoolv2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.billy.cc.core.component.CC
import com.talvario.android.common.ApiCenter
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolv2.ToolTestSupport.idle
import com.valrinor.hstoolv2.activity.HSToolV2Activity
import com.valrinor.hstoolv2.widget.HSToolQuitDialog
import com.valrinor.localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The "toolV2" component opens a server room in the web tool; the page comes from the bundled
 * assets, its bridge calls answer (logged-in user, draft), quitting an edited room asks to save, and
 * the home page offers the kept draft again.
 */
@RunWith(RobolectricTestRunner::class)
class ToolWebTest {

    /**
     * A minimal main-frame GET request with no headers, enough for shouldInterceptRequest to route
     * by URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** What the page's window.WindVane.call does: the bridge object's call, then the answer script. */
    private fun pageCall(core: WebView, method: String, params: String, id: String): String {
        // The shadow returns the object the activity registered with addJavascriptInterface under
        // "__WindVane__".
        val bridge = shadowOf(core).getJavascriptInterface("__WindVane__")
        // The call method takes plugin name, method, JSON params and callback id; isAccessible is
        // set so it can be invoked reflectively even if the bridge class is not public.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(bridge, "HSPlugin", method, params, id)
        idle()
        // The plugin's answer is the last script the WebView evaluated, so each call must be
        // followed by idle before reading it.
        return shadowOf(core).lastEvaluatedJavascript
    }

    @Test
    fun roomOpensWithLocalPageAndBridgeDraftAndQuitDialogs() {
        val uid = ToolTestSupport.start()
        // The first seeded room supplies the id the tool opens.
        val room = JSONArray(LocalServer.state("rooms")).getJSONObject(0).getString("id")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        CC.obtainBuilder("toolV2").setActionName("TOOLV2_ACTION_OPEN_TOOL_V2")
                .addParams(mapOf("KEY_ROOM_ID" to room, "KEY_CONTEST_ID" to "1")).build().call()
        val opened = shadowOf(home).nextStartedActivity
        val tool = Robolectric.buildActivity(HSToolV2Activity::class.java, opened).setup().get()
        // The WebView that loads the page is the first child of the activity's browser container.
        val core = tool.browserWebView.getChildAt(0) as WebView
        val url = shadowOf(core).lastLoadedUrl
        // The URL is passed as the message so a failure shows what was loaded.
        assertTrue(url, url.contains("roomId=$room") && url.contains("contestId=1"))

        // The page comes from the client's interception rather than the network; !! fails the test
        // if the request is not intercepted.
        val html = shadowOf(core).webViewClient.shouldInterceptRequest(core, request(url))!!.data.reader().readText()
        assertTrue(html, html.contains("WindVane.call('HSPlugin'"))

        val user = pageCall(core, "getUserInfo", "{}", "1")
        // The answer script carries the callback id "1", a true success flag and the signed-in
        // user's id.
        assertTrue(user, user.contains("onResult(\"1\",true") && user.contains(uid))

        // A draft record: cache id "c9", a save time in epoch milliseconds, tool version and the
        // room.
        val draft = JSONObject().put("cacheId", "c9").put("saveTime", 1765700000000).put("toolVersion", "v4").put("roomId", room)
        assertTrue(pageCall(core, "putDesignLocalCache", draft.toString(), "2").contains("onResult(\"2\",true"))
        // Marks the design as changed, so the back press below asks whether to save instead of
        // closing.
        pageCall(core, "designSaveStateChange", "{\"changed\":true}", "3")
        tool.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is HSToolQuitDialog)

        (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).checkToolV2LocalCache(home)
        // Lets the local cache check finish and show its dialog.
        idle()
        // Confirming the recovery dialog restarts the tool with the draft's cacheId and roomId as
        // query parameters of the intent's data URI.
        val recover = ShadowDialog.getLatestDialog() as HSConfirmDialog
        recover.binding.btnConfirmDialogConfirm.performClick()
        val reopened = shadowOf(home).nextStartedActivity
        assertEquals(HSToolV2Activity::class.java.name, reopened.component!!.className)
        assertEquals("c9", reopened.data!!.getQueryParameter("cacheId"))
        assertEquals(room, reopened.data!!.getQueryParameter("roomId"))
    }

    @Test
    fun localFileHostServesOnlyTheToolCacheFolder() {
        ToolTestSupport.start()
        val room = JSONArray(LocalServer.state("rooms")).getJSONObject(0).getString("id")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CC.obtainBuilder("toolV2").setActionName("TOOLV2_ACTION_OPEN_TOOL_V2")
                .addParams(mapOf("KEY_ROOM_ID" to room, "KEY_CONTEST_ID" to "1")).build().call()
        val tool = Robolectric.buildActivity(HSToolV2Activity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val core = tool.browserWebView.getChildAt(0) as WebView
        // A file placed inside the cache's hs_h5_cache folder, which the tool's local-file host is
        // expected to serve.
        val cached = File(tool.cacheDir, "hs_h5_cache/room.txt").apply { parentFile!!.mkdirs(); writeText("room") }
        val secret = File(tool.filesDir, "private.txt").apply { writeText("secret") }

        val client = shadowOf(core).webViewClient
        assertEquals("room", client.shouldInterceptRequest(core, request("https://hslocalfile" + cached.path))!!.data.reader().readText())
        // A null answer means the request is not intercepted, so the file under filesDir is not
        // served.
        assertNull(client.shouldInterceptRequest(core, request("https://hslocalfile" + secret.path)))
    }
}
