/*
 * Runs the splash activity against the local server and checks both ways out of it. With the stock
 * seed it loads the plist, category list and banners into AppCache, then opens the guide and
 * finishes. With a seed whose Android minimum is raised, it shows a mandatory-update dialog with
 * no negative button and stays put until the positive button opens a VIEW intent and finishes it.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BlockStatus;
import com.valrinor.localserver.LocalServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The old splash: plist -> version check -> categories and banners -> guide; a version below the server's minimum shows only the store dialog. */
@RunWith(RobolectricTestRunner.class)
public class OldSplashTest {
    /**
     * Nulls the cached categories and banners so the assertions see only what this launch loads,
     * and points the plist URL at the local server before the activity is built.
     */
    static SplashScreenActivity launch() {
        AppCache.setSimpleCatArrayList(null);
        AppCache.bannerItems = null;
        BlockStatus.primaryPlistUrl = LocalServer.httpBase() + "/plist";
        return Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup().get();
    }

    /**
     * Runs after every test: drops any custom seed path and resets the server so a changed seed
     * never carries into the next test.
     */
    @After
    public void seed() {
        System.clearProperty("localserver.seed");
        LocalServer.reset();
    }

    @Test
    public void startUpLoadsServerDataThenOpensTheGuide() throws Exception {
        OldStartTestSupport.fresh(false);
        SplashScreenActivity splash = launch();
        OldStartTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The cached category count must match the length of the server's "catalogCategories"
        // array.
        assertEquals(new JSONArray(LocalServer.state("catalogCategories")).length(), AppCache.getSimpleCatArrayList().size());
        // Banners may still be loading after the guide has started, so they get their own wait.
        OldStartTestSupport.idleUntil(() -> AppCache.bannerItems != null);
        JSONArray banners = new JSONArray(LocalServer.state("banners"));
        assertEquals(banners.length(), AppCache.bannerItems.size());
        assertEquals(banners.getJSONObject(0).getString("image"), AppCache.bannerItems.get(0).getImage());
    }

    @Test
    public void unsupportedVersionShowsOnlyTheStoreDialog() throws Exception {
        // Copies the stock seed with config.minAndroid set to 99.0.0 into a temp file, and names
        // it in the localserver.seed property before fresh(), whose server reset follows.
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/seed.json")), StandardCharsets.UTF_8));
        seed.getJSONObject("config").put("minAndroid", "99.0.0");
        Path tmp = Files.createTempFile("seed", ".json");
        Files.write(tmp, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("localserver.seed", tmp.toString());
        OldStartTestSupport.fresh(false);
        SplashScreenActivity splash = launch();
        OldStartTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.version_check_mandatory_update_question), shadowOf(dialog).getMessage().toString());
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // About 1.5 s of real time, with the main looper idled in between, shows that nothing
        // starts while the dialog is up.
        long until = System.currentTimeMillis() + 1500;
        OldStartTestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(splash.isFinishing());
        // The store intent must be the only start; a second queued one would mean the splash also
        // moved on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
