package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.PrefsUtils;
import com.talvario.appinfo.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run guide as the splash opens it: three pages, the last one's start button opens home with the maintenance flag and records the guide. */
@RunWith(RobolectricTestRunner.class)
public class OldGuideTest {
    @Test
    public void lastPageStartsHomeAndTheGuideIsNotShownAgain() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        PrefsUtils.put("show_app_guide", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra(SplashScreenActivity.isMaintain, true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) guide.findViewById(R.id.ll_guide_points)).getChildCount());

        pager.setCurrentItem(2, false);
        View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_guide_start);
            if (b.getVisibility() == View.VISIBLE) start = b;
        }
        start.performClick();

        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(SplashScreenActivity.isMaintain, false));
        assertEquals("4.0.0216", PrefsUtils.get("show_app_guide", ""));
        assertTrue(guide.isFinishing());
    }
}
