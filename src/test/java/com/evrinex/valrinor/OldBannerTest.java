/*
 * A Robolectric test of DialogBannerActivity. The plist is fetched from the local server and
 * saved, the activity is started, and its WebView is checked for the follow-us page url from that
 * plist. The test then passes an ezhome outapp link to the WebView client and expects an fb intent
 * to be started and the activity to be finishing.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "follow us" banner: its page comes from the server's plist; the page's Facebook link opens Facebook and closes the banner. */
@RunWith(RobolectricTestRunner.class)
public class OldBannerTest {
    @Test
    public void followUsPageOfThePlistOpensFacebook() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        // The cached settings are cleared first, so the plist saved next is read fresh rather than
        // reused from an earlier test.
        AppSettings.plist = AppSettings.config = AppSettings.appConfig = null;
        AppUtils.savePlist(RuntimeEnvironment.getApplication(), CommonAsyncTask.get(LocalServer.httpBase() + "/plist"));

        DialogBannerActivity banner = Robolectric.buildActivity(DialogBannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DialogBannerActivity.class)).setup().get();
        WebView web = banner.findViewById(R.id.wb_banner);
        // Only the url prefix is checked, because the lang value depends on the device language.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(LocalServer.httpBase() + "/app/followus?phone=ipad&lang="));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ezhome://outapp/facebookfollow");
        Intent fb = shadowOf(banner).getNextStartedActivity();
        assertEquals("fb://page/123456789012345", fb.getDataString());
        // Handling the link both starts the intent and finishes the banner.
        assertTrue(banner.isFinishing());
    }
}
