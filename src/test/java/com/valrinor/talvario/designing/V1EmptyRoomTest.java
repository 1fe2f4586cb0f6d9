/*
 * Signs in on the local server and starts the V1 tool for room r2 from a bare host activity. It
 * then polls until the tool has a renderer. The test checks that the tool is still open, that its
 * background bitmap is set, that its room type came from the room, and that the fourth back-wall
 * entry is loaded into AppCache.
 */
package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import com.evrinex.valrinor.util.AppCache;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.localserver.LocalServer;
import mtopsdk.mtop.intf.Mtop;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The V1 tool opens an empty room of the server: the room's picture is the tool's background and its scene (walls) is loaded. */
@RunWith(RobolectricTestRunner.class)
public class V1EmptyRoomTest {

    /**
     * Each test starts from a reset server and a freshly created V1 application.
     */
    @Before
    public void freshServer() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void emptyRoomOpens() throws Exception {
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        // Registers the login's sid and uid directly with Mtop rather than through the session
        // manager.
        Mtop.instance(null, RuntimeEnvironment.getApplication()).registerSessionInfo(login.getString("sid"), login.getString("uid"));
        ActivityController<android.app.Activity> home = Robolectric.buildActivity(android.app.Activity.class).setup();
        ToolActivity.startActivity(home.get(), "r2", "", true, false, true, true, null);
        ActivityController<ToolActivity> c = Robolectric.buildActivity(ToolActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        ToolActivity tool = c.get();
        // Waits at most 50 rounds of 100 ms, about 5 s, draining the main looper each time. On
        // timeout the assertions below fail.
        for (int i = 0; i < 50 && tool.m_renderer == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(tool.isFinishing());
        Bitmap bg = tool.getBackground();
        assertNotNull(bg);
        assertEquals(160, bg.getWidth());
        assertEquals("2", tool.m_roomType);
        assertNotNull(AppCache.getCubeBackWall()[3]);
    }
}
