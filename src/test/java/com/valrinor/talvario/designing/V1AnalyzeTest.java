package com.valrinor.talvario.designing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.RealScaleActivity;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.ServerApiManager;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.hstoolv2.ToolTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo for the V1 tool after a room session: the analyze screen starts from the room's corners, draws its walls and closes its "Analyzing corners" wait; Next opens the real-scale screen, which draws its scale arrows. */
@RunWith(RobolectricTestRunner.class)
public class V1AnalyzeTest {
    @Test
    public void analyzeClosesItsWaitAndRealScaleDrawsItsArrows() throws Exception {
        ToolTestSupport.INSTANCE.start("alice@example.com", "alice123");
        GlHost.clear();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> tool.m_renderer != null && tool.m_renderer.getIsReady() && AppCache.getCubeBackWall() != null);

        AnalyzeActivity.startActivity(home, null, "gallery");
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> ServerApiManager.getInstance().m_dlgWait == null);
        assertNull(ServerApiManager.getInstance().m_dlgWait);

        analyze.btnFinish.performClick();
        RealScaleActivity real = Robolectric.buildActivity(RealScaleActivity.class, shadowOf(analyze).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> real.m_renderer.tape != null);
        assertNotNull(real.m_renderer.tape);
    }
}
