/*
 * Robolectric test that builds the empty-room view through its presenter inside a plain
 * AppCompatActivity and idles the main looper for a fixed 1.5 seconds. It then lays out the grid
 * and checks the item count, the first two room titles and that the empty indicator is hidden. A
 * lambda view records the presenter's finish request, so the back click can be asserted without a
 * real screen closing.
 */
package com.valrinor.talvario.emptyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The empty-room screen its presenter builds lists the server's empty rooms in its gallery; the back button asks the screen to finish. */
@RunWith(RobolectricTestRunner.class)
public class EmptyRoomGalleryTest {

    @Test
    public void galleryListsTheSeedRooms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        // The constructor runs for its effect on app-wide setup; the instance itself is discarded.
        new com.evrinex.valrinor.ValriNorApplication(app);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity screen = host.get();
        EmptyRoomPresenter presenter = new EmptyRoomPresenter(screen);
        // A one-element array is used because the lambda may only capture effectively final
        // locals, yet it must flip the flag when the presenter asks to finish.
        boolean[] finished = {false};
        presenter.setView(() -> finished[0] = true);
        screen.setContentView(presenter.createView(screen));
        host.start().resume();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView grid = screen.findViewById(R.id.hs_recycler_view);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind child views, which the
        // getChildAt calls below need.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(5, grid.getAdapter().getItemCount()); // four rooms and the end-of-list cell
        assertEquals("Open living room", ((TextView) grid.getChildAt(0).findViewById(R.id.empty_room_item_title)).getText().toString());
        assertEquals("Attic bedroom", ((TextView) grid.getChildAt(1).findViewById(R.id.empty_room_item_title)).getText().toString());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.empty_container_indicator).getVisibility());
        screen.findViewById(R.id.empty_room_back).performClick();
        assertEquals(true, finished[0]);
    }
}
