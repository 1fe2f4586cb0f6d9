/*
 * Opens the home activity as the guide does, with the maintain extra false, and checks two things:
 * every gallery URL collected in AppSettings.homeImageUrls comes from the local server's designs,
 * and a launch intent carrying the new-design extra starts NewDesignActivity once, even after the
 * screen pauses and resumes. Each test starts from OldStartTestSupport.fresh(true), which resets
 * the server and loads the plist.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrinex.valrinor.util.AppSettings;
import com.valrinor.hsprofile.ProfileTestSupport;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.newfunction.ui.activity.NewDesignActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The old home (as the guide opens it) shows the server's newest design images in its gallery, and opens the new-design screen when asked. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    @Test
    public void homeOpensAndLoadsTheGalleryImages() throws Exception {
        OldStartTestSupport.fresh(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(SplashScreenActivity.isMaintain, false)).setup().get();
        assertFalse(home.isFinishing());
        // The images arrive off the main thread; idleUntil polls for up to about ten seconds, and
        // the assertion below catches a timeout.
        OldStartTestSupport.idleUntil(() -> !AppSettings.homeImageUrls.isEmpty());
        JSONArray designs = new JSONArray(LocalServer.state("designs"));
        List<String> images = new ArrayList<>();
        for (int i = 0; i < designs.length(); i++) images.add(designs.getJSONObject(i).optString("image"));
        assertFalse(AppSettings.homeImageUrls.isEmpty());
        // Only membership is checked, so the gallery may show fewer URLs than the server has
        // designs, in any order.
        for (String url : AppSettings.homeImageUrls) assertEquals(true, images.contains(url));
    }

    @Test
    public void newDesignMarkerOpensTheNewDesignScreenOnlyOnceNotOnEveryResume() throws Exception {
        OldStartTestSupport.fresh(true);
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123");
        Application app = RuntimeEnvironment.getApplication();
        // Clears starts already queued in this test so the count below sees only what this home
        // screen launches.
        shadowOf(app).clearNextStartedActivities();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra(SplashScreenActivity.isMaintain, false).putExtra("home show create new design dialog", 1111)).setup();
        home.pause().resume(); // back on the home screen, e.g. after leaving the new-design screen
        int opened = 0;
        // Drains every queued start; intents without a component are skipped rather than failing
        // the loop.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && NewDesignActivity.class.getName().equals(i.getComponent().getClassName())) opened++;
        }
        // Signing out before the assertion keeps a wrong count from leaving the session signed in
        // for later tests.
        ProfileTestSupport.INSTANCE.signOut();
        assertEquals(1, opened);
    }
}
