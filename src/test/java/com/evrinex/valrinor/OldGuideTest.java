/*
 * Drives the guide screen to its last page and taps the start button there, then checks that home
 * was launched, that the "show_app_guide" preference now holds the expected value, and that the
 * guide finished; OldStartTestSupport.fresh(true) first empties that preference and loads the
 * plist.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide (as the splash opens it): its last page's start button opens home and records the guide as seen. */
@RunWith(RobolectricTestRunner.class)
public class OldGuideTest {
    @Test
    public void lastPageOpensHomeAndRecordsTheGuide() throws Exception {
        OldStartTestSupport.fresh(true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra(SplashScreenActivity.isMaintain, false)).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps straight to the page without animation; the idle after it lets the
        // pager attach that page's views.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View start = null;
        // The pager also keeps neighbouring pages as children, so the page whose start button is
        // visible is picked; if no child has one, start stays null and the click below fails the
        // test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_guide_start);
            if (b.getVisibility() == View.VISIBLE) start = b;
        }
        start.performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("4.0.0216", PrefsUtils.get("show_app_guide", ""));
        assertTrue(guide.isFinishing());
    }
}
