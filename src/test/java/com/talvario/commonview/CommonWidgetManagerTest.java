/*
 * Checks two widgets from the common view layer: the default dialog kit, which must be the
 * business layer's HSDialogKit, shows a confirm dialog whose confirm button runs only the confirm
 * callback and dismisses it, and a DotCarouselIndicator measures zero high with no pages and grows
 * once setup() gives it pages.
 */
package com.talvario.commonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.allemex.businessimpl.uikit.HSDialogKit;
import com.allemex.businessimpl.widget.HSConfirmDialog;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.carousel.DotCarouselIndicator;
import com.talvario.commonview.interf.IDialogKit;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The common kits come from the "Common_Widget" CC component of the business layer. */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetManagerTest {

    @Test
    public void dialogKitFromTheComponentShowsAConfirmDialogAndReportsTheChoice() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        // The kit is obtained through CommonWidgetManager rather than built directly, so the test
        // also covers how the manager finds it.
        IDialogKit kit = CommonWidgetManager.defaultDialogKit();
        kit.alertConfirm(activity, "Delete", "Delete this design?", "Yes", "No",
                () -> clicks.add("confirm"), () -> clicks.add("cancel"));
        // The dialog is shown via the main looper, so it is idled before ShadowDialog is asked for
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(kit instanceof HSDialogKit);
        HSConfirmDialog dialog = (HSConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Yes", dialog.binding.btnConfirmDialogConfirm.getText().toString());
        // After this click, clicks must hold "confirm" alone: the cancel callback must not run as
        // the dialog closes.
        dialog.binding.btnConfirmDialogConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dotIndicatorLaidOutEmptyGrowsWhenPagesAreSetUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DotCarouselIndicator dots = new DotCarouselIndicator(activity);
        activity.setContentView(dots, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling 100 ms lets the layout pass run, so getHeight() reports a real measurement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, dots.getHeight());

        dots.setup(3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Expects 3 * 18 + 2 * 18 = 54 + 36 = 90 px high and 18 px wide for three pages, a single
        // vertical column.
        assertEquals(3 * 18 + 2 * 18, dots.getHeight());
        assertEquals(18, dots.getWidth());
    }
}
