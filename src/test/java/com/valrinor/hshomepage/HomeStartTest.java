/*
 * Exercises the app's start end to end under Robolectric against the local server: launching from
 * the splash, opening a deep link, and following a url that needs login. Before each test,
 * loggedOut resets the server, clears ActivityHelper's screens and logs out. Each test signs in
 * through the account login screen and clears the started-activity queue, so next() then yields
 * only what the launch under test started. open() checks that an intent targets MainActivity,
 * builds that activity and records its controller in screens, and close() tears every recorded
 * screen down after the test.
 */
package com.valrinor.hshomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.talvario.android.common.ApiCenter;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.talvario.splash.activity.SplashActivity;
import com.taobao.android.nav.Nav;
import com.talvario.valrinor.R;
import com.talvario.valrinor.activities.HSAccountLoginActivity;
import com.talvario.valrinor.activities.HSLoginPortalActivity;
import com.valrinor.hshomepage.scheme.HSOpenActivity;
import com.valrinor.hshomepage.view.BottomBar;
import com.valrinor.hsmessage.MessageCenter;
import com.valrinor.localserver.LocalServer;
import com.valrinor.search.SearchMainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start (Application -> splash -> main screen and its tabs), a deep link, and a needLogin url. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /**
     * Robolectric's application for the running test; every started-activity intent the tests read
     * comes from its shadow's queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew in loggedOut before each test; the needLogin test later reads the session state
     * from it.
     */
    private IHSLoginApi login;
    /**
     * Only main screens built through open() are kept here; the login and launcher screens are
     * built but never torn down by close.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void loggedOut() {
        // Restores the local server's state so each test starts from the same data rather than
        // from what an earlier test changed.
        LocalServer.reset();
        ActivityHelper.currentActivity = null; // a screen of an earlier test (another Application) is no start point
        ActivityHelper.ACTIVITY_LIST.clear();
        login = ApiCenter.get(IHSLoginApi.class); // put there by the app's start (MainInjector)
        // The callback does nothing, so the test only waits for logout by idling afterwards.
        login.logout(new SimpleLoginCallback() { });
        // Advances the main looper's clock by 300 ms, running what logout posted, including
        // delayed work within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Drops anything started so far so that the first next() in a test sees only intents
        // started during the test.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void close() {
        // Each controller goes through pause, stop and destroy in that order, the order a resumed
        // activity's lifecycle requires.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy(); // the main screen counts its live instances
    }

    /**
     * Thirty rounds of draining the main looper with a real 50 ms sleep between them, about 1.5 s
     * of wall time, give work running on other threads time to post results back, which the
     * following round then runs.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Builds the account login screen from its view url, fills in the seeded account's
     * credentials, presses send and idles until the login round trip has finished; the login
     * screen is not added to screens.
     */
    private void signIn() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(HSAccountLoginActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get();
        ((EditText) screen.findViewById(R.id.editTextUserNameSignIn)).setText("alice@example.com");
        ((EditText) screen.findViewById(R.id.editTextPasswordSignIn)).setText("alice123");
        screen.findViewById(R.id.btnSendSignIn).performClick();
        idle();
    }

    /**
     * Pops the oldest intent not yet read from the shadow application's started-activity queue;
     * returns null once the queue is empty.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Fails with the actual class name when the intent does not target MainActivity, before
     * anything is built.
     */
    private MainActivity open(Intent intent) throws InterruptedException {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screens.add(main);
        // Lets the main screen's tabs load their data before the caller inspects them.
        idle();
        return main.get();
    }

    @Test
    public void splashOpensTheMainScreenWhoseTabsShowTheirPages() throws Exception {
        signIn();
        // Discards what sign-in itself started, so the next intent read is the one the splash
        // starts.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        MainActivity main = open(next());

        BottomBar bar = main.findViewById(com.taobao.hsresource.R.id.bb_main);
        assertEquals(5, bar.getChildCount());
        // The primary fragment of the main screen is the MainFragment that hosts the tabs and
        // holds the current tab fragment.
        MainFragment home = (MainFragment) main.findPrimaryFragment();
        bar.setCurrentItem(3); // message
        idle();
        Fragment shown = home.mCurFragment;
        // The expected class comes from the provider registered under the key "message", so the
        // check follows the registration rather than a hard-coded fragment class.
        assertEquals(home.tabFragmentProviderMap.get("message").fragmentClass(), shown.getClass());
        assertTrue(shown.isVisible());
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("LIKE")); // the server's unread likes
        assertEquals(3, bar.getCurrentSelectedItemPosition());
    }

    @Test
    public void deepLinkOpensItsScreenFromTheMainScreen() throws Exception {
        signIn();
        shadowOf(app).clearNextStartedActivities();
        // The target url is encoded so its own scheme, slashes and colon stay inside the single
        // targetUrl query parameter.
        Robolectric.buildActivity(HSOpenActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valrinor://m.valrinor.com/open?targetUrl=" + Uri.encode("valrinor://m.valrinor.com/search")))).setup();
        idle();
        // Consumes the main screen's intent; the deep link's own screen must be the next intent in
        // the queue after it.
        open(next());

        Intent target = next();
        assertNotNull(target);
        assertEquals(SearchMainActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void deepLinkToAnOutsideAddressOpensOnlyTheMainScreen() throws Exception {
        signIn();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(HSOpenActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valrinor://m.valrinor.com/open?targetUrl=" + Uri.encode("https://pages.example/promo")))).setup();
        idle();
        open(next());

        assertNull(next()); // not the in-app browser on that address
    }

    @Test
    public void needLoginUrlGoesToLoginFirstThenToItsScreen() throws Exception {
        List<String> routes = new ArrayList<>();
        // Records the data string of every route the router handles; it is registered before the
        // splash is built so that the splash's first route is captured.
        Nav.registerPreprocessor(intent -> routes.add(intent.getDataString()));
        Robolectric.buildActivity(SplashActivity.class).setup(); // opens valrinor://m.valrinor.com/index?needLogin=true
        idle();
        // Before sign-in, the first screen started is the login portal, not the main screen.
        assertEquals(HSLoginPortalActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(List.of("portalapp://m.portal.example/login_portal"), routes); // the url waits for the login

        signIn();
        assertTrue(login.isSessionValid());
        // The last route recorded after sign-in is the waiting url with needLogin removed:
        // index?needLogin=true comes back as index? with an empty query.
        String route = routes.get(routes.size() - 1);
        assertEquals("valrinor://m.valrinor.com/index?", route);
        // Resolving the route inside the app's own package confirms it maps to MainActivity
        // without starting anything.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
    }
}
