package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.BlockStatus;
import com.evrinex.valrinor.util.GCMInfoBean;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The old splash, opened as the push service opens it: plist, version check, categories, room types and banners from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldSplashTest {
    @Before
    public void freshStart() {
        System.loadLibrary("hs_photo");
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        BlockStatus.primaryPlistUrl = BlockStatus.fallbackPlistUrl = LocalServer.httpBase() + "/plist";
        AppSettings.plist = AppSettings.config = AppSettings.appConfig = null;
        AppSettings.roomTypes.clear();
        AppCache.bannerItems = null;
        AppCache.setSimpleCatArrayList(null);
    }

    static Intent pushIntent() {
        GCMInfoBean info = new GCMInfoBean();
        info.setNotifyType(4);
        info.setUrl("d1");
        return new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getPackageName() + ".GCMInfo", info);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startLoadsTheServersConfigThenOpensTheGuide() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, pushIntent()).setup().get();
        waitFor(splash::isFinishing);

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra(SplashScreenActivity.isMaintain, true));
        assertEquals("UA-00000000-0", AppSettings.googleAnalyticsId);
        assertEquals(3, AppCache.getSimpleCatArrayList().size());
        assertEquals("Furniture", AppCache.getSimpleCatArrayList().get(0).getName());
        waitFor(() -> AppCache.bannerItems != null && AppSettings.roomTypes.size() > 0);
        assertEquals("https://img.example.com/banner/autumn.jpg", AppCache.bannerItems.get(0).getImage());
        assertEquals("https://www.example.com/promo/autumn", AppCache.bannerLink);
        assertTrue(AppSettings.roomTypes.contains("Living room"));
    }

    @Test
    public void anUnsupportedVersionOnlyLeadsToTheStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "6.9.0";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, pushIntent()).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(splash.getString(R.string.version_check_mandatory_update_question), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
