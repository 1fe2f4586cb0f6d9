/*
 * Checks two V1 entries that open ToolActivity. The router's toToolV1Empty passes the room id with
 * empty_room set. A redesign from the d1 detail, fetched from LocalServer and converted to a
 * fastjson object, passes its id with empty_room false and isPublic true. Both are read from the
 * home activity's started intents in order.
 */
package com.valrinor.hstoolv1

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.toolv1.HSToolV1Hub
import com.talvario.android.common.ApiCenter
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolv2.ToolTestSupport
import com.valrinor.localserver.LocalServer
import com.valrinor.talvario.designing.ToolActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's V1 entries: a room from the room list (IHSToolRouter) and a design's redesign (the "toolV1" component) open the room tool. */
@RunWith(RobolectricTestRunner::class)
class ToolV1EntryTest {
    @Test
    fun roomAndDesignOpenTheRoomTool() {
        ToolTestSupport.start()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1Empty("r1", null)
        val room = shadowOf(home).nextStartedActivity
        assertEquals(ToolActivity::class.java.name, room.component!!.className)
        assertEquals("r1", room.getStringExtra("itemID"))
        assertTrue(room.getBooleanExtra("empty_room", false))

        // LocalServer.call takes the api name, its version and JSON parameters; the reply's data
        // object is the d1 design detail.
        val d1 = JSONObject(LocalServer.call("mtop.valrinor.global.mobile.app.design.get", "1.0", "{\"id\":\"d1\"}", null)).getJSONObject("data")
        HSToolV1Hub.reDesignFromDetail(JSON.parseObject(d1.toString()))
        val design = shadowOf(home).nextStartedActivity
        assertEquals(ToolActivity::class.java.name, design.component!!.className)
        assertEquals("d1", design.getStringExtra("itemID"))
        // The defaults are the opposite of the expected values, so a missing extra fails both
        // checks.
        assertFalse(design.getBooleanExtra("empty_room", true))
        assertTrue(design.getBooleanExtra("isPublic", false))
    }
}
