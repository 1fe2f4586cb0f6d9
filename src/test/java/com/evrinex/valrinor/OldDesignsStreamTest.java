/*
 * A Robolectric test of DesignsStreamActivity opened with itemsType "1" after the plist has been
 * saved from the local server. firstTitle waits for the list's adapter to hold the expected count,
 * lays the list out and reads the first row's title. The test checks the first title, sorts by
 * popularity and then polls until the first title becomes the expected one.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.util.AppUtils;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old design stream, opened as the old home opens it (itemsType "1"), lists the server's public designs, editors' picks first; sorting by popularity asks again. */
@RunWith(RobolectricTestRunner.class)
public class OldDesignsStreamTest {
    static String firstTitle(ListView list, int count) throws Exception {
        // Waits up to 100 rounds of a looper drain and a 30 ms sleep, about three seconds, for an
        // adapter with exactly count rows. If that never happens, the method still goes on and
        // reads whatever row 0 holds.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() != count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 0 must exist after layout and contain a stream_item_title TextView, or this line
        // throws.
        return ((TextView) list.getChildAt(0).findViewById(R.id.stream_item_title)).getText().toString();
    }

    @Test
    public void streamListsTheServersDesigns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        AppUtils.savePlist(app, CommonAsyncTask.get(LocalServer.httpBase() + "/plist"));

        Intent intent = new Intent(app, DesignsStreamActivity.class).putExtra("itemsType", "1");
        DesignsStreamActivity stream = Robolectric.buildActivity(DesignsStreamActivity.class, intent).setup().get();
        ListView list = stream.getListView();

        // Six designs are expected, with "Compact kitchen" first in the default order.
        assertEquals("Compact kitchen", firstTitle(list, 6));
        assertEquals(6, list.getAdapter().getCount());

        stream.sortByOrder(stream.getString(R.string.design_stream_sort_popular));
        // The re-sorted list arrives asynchronously, so the first title is polled until it
        // changes. Each firstTitle call also waits for the six rows.
        for (int i = 0; i < 100 && !"Reading corner".equals(firstTitle(list, 6)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals("Reading corner", firstTitle(list, 6));
    }
}
