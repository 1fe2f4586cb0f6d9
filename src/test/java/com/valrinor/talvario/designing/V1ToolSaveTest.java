/*
 * Runs the V1 tool against the local server, with a signed-in session set up in fresh. The tool is
 * started through ToolActivity.startActivity from a bare host, built from the host's next started
 * intent, and polled until its renderer is ready and AppCache holds the back wall. One test saves
 * room r1 through the save panel and reopens the stored design by its server id. Another sets a
 * contest name and checks that the save panel still opens. A third marks a first design, follows
 * the tool into the guide, skips the guide, and checks that the tool reloads its scene without
 * starting a second guide.
 */
package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.SPUtils;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.localserver.LocalServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.talvario.valrinor.HSSessionManager;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The V1 tool's own save (save button, save panel, screenshot frames) stores the room's design on the server; redesign opens it back. */
@RunWith(RobolectricTestRunner.class)
public class V1ToolSaveTest {
    Activity home;

    /**
     * Runs before each test. It resets the server and the GL host, recreates the application, and
     * stores a session valid for one hour (3600_000 ms) from the server's login answer.
     */
    @Before
    public void fresh() throws Exception {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
        GlHost.clear();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean();
        session.sid = login.getString("sid");
        session.uid = login.getString("uid");
        session.email = "alice@example.com";
        session.expired = System.currentTimeMillis() + 3600_000L;
        HSSessionManager.getInstance().updateUserInfo(session);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Up to 200 rounds, about 6 s in all. Each round draws one GL frame, drains the main looper
     * and sleeps 30 ms. A timeout passes silently and leaves the failure to the next assertion.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            GlHost.frame();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Must follow a ToolActivity.startActivity call on home, because it consumes the host's next
     * started intent.
     */
    ToolActivity open() throws Exception {
        Intent i = shadowOf(home).getNextStartedActivity();
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, i).setup().get();
        until(() -> tool.m_renderer != null && tool.m_renderer.getIsReady() && AppCache.getCubeBackWall() != null);
        return tool;
    }

    /**
     * Returns the first stored design with the given title, or null. Its checked exceptions
     * propagate, so lambdas have to wrap it.
     */
    static JSONObject stored(String title) throws Exception {
        JSONArray designs = new JSONArray(LocalServer.state("designs"));
        for (int i = 0; i < designs.length(); i++) if (title.equals(designs.getJSONObject(i).optString("title"))) return designs.getJSONObject(i);
        return null;
    }

    @Test
    public void savedRoomDesignOpensAgain() throws Exception {
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ToolActivity tool = open();
        tool.findViewById(R.id.iv_tool_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View panel = tool.getFragmentManager().findFragmentByTag("SaveDesignFragment").getView();
        ((EditText) panel.findViewById(R.id.et_design_title)).setText("Attic loft");
        panel.findViewById(R.id.actionbar_operation_right).performClick();
        // The lambda wraps stored's checked exception because a BooleanSupplier cannot throw one.
        until(() -> { try { return stored("Attic loft") != null; } catch (Exception e) { throw new RuntimeException(e); } });

        JSONObject d = stored("Attic loft");
        assertNotNull(d);
        // The stored design must carry the room type and the cube from the tool's scene, not only
        // a title.
        assertEquals("6", d.getString("roomTypeId"));
        assertEquals(-4.0, new JSONObject(d.getString("content")).getJSONArray("cube").getJSONObject(0).getDouble("z"), 0.01);

        // Clearing the back wall makes open wait for the reopened design to load its own walls.
        AppCache.setCubeBackWall(null);
        ToolActivity.startActivity(home, d.getString("id"), "", true, true, false, true, null);
        ToolActivity again = open();
        assertEquals("Attic loft", again.m_title);
        assertEquals("6", again.m_roomType);
        assertNotNull(AppCache.getCubeBackWall()[3]);
    }

    @Test
    public void aContestWithoutATagIdStillOpensTheSavePanel() throws Exception {
        // Sets a contest name with no tag id stored; the save panel must still be added.
        SPUtils.put("contestName", "Spring contest");
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ToolActivity tool = open();
        tool.findViewById(R.id.iv_tool_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tool.getFragmentManager().findFragmentByTag("SaveDesignFragment"));
    }

    @Test
    public void firstDesignGoesPastTheGuide() throws Exception {
        SPUtils.put("fist_design", true); // a user's first design
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ActivityController<ToolActivity> c = Robolectric.buildActivity(ToolActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ToolActivity tool = c.get();
        until(() -> tool.m_renderer != null && tool.m_renderer.getIsReady() && AppCache.getCubeBackWall() != null);
        // Once the tool is ready it starts the guide by itself, which shows up as the tool's next
        // started activity.
        Intent g = shadowOf(tool).getNextStartedActivity();
        assertEquals(GuideToolActivity.class.getName(), g.getComponent().getClassName());

        c.pause().stop(); // the guide covers the tool
        // While the tool is stopped, its scene stays held in AppCache.currentScene.
        assertNotNull(AppCache.currentScene);
        ActivityController<GuideToolActivity> gc = Robolectric.buildActivity(GuideToolActivity.class, g).setup();
        GuideToolActivity guide = gc.get();
        assertFalse(guide.isFinishing());
        assertNotNull(guide.mAnim);
        // Creating the guide clears the first-design flag, which is why no second guide is
        // expected at the end.
        assertFalse((Boolean) SPUtils.get("fist_design", true));
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(guide.isFinishing());
        gc.pause().stop().destroy();

        c.restart().resume(); // back in the tool: its scene is loaded again
        // Polls up to 20 rounds of 100 ms looper time plus one GL frame each, until currentScene
        // is cleared as the tool reloads its scene.
        for (int i = 0; i < 20 && AppCache.currentScene != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            GlHost.frame();
            Thread.sleep(30);
        }
        assertFalse(tool.isFinishing());
        assertNull(AppCache.currentScene);
        assertNotNull(AppCache.getCubeBackWall()[3]);
        assertNull(shadowOf(tool).getNextStartedActivity()); // no second guide
    }
}
