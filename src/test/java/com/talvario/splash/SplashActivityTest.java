/*
 * Checks how SplashActivity starts up. A Nav preprocessor records the data string of each intent
 * Nav routes, then the activity is built and the main looper drained. The test then checks that
 * the content view has exactly one child, that the first routed URI is the home route asking for
 * login, and that the splash is finishing.
 */
package com.talvario.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.talvario.splash.activity.SplashActivity;
import com.taobao.android.nav.Nav;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashShowsItsLayoutThenOpensTheHomeRouteAndCloses() {
        List<String> routes = new ArrayList<>();
        // The preprocessor only records data strings; it is registered before the activity is
        // built so the splash's first route is captured.
        Nav.NavPreprocessor watcher = intent -> routes.add(intent.getDataString());
        Nav.registerPreprocessor(watcher);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(splash.findViewById(android.R.id.content));
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertEquals("valrinor://m.valrinor.com/index?needLogin=true", routes.get(0));
        assertTrue(splash.isFinishing());
    }
}
