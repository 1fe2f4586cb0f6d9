/*
 * Drives the /dxc room list end to end under Robolectric. The test signs in, initialises the
 * container, opens SjjDXCActivity from a view intent and lays out its window so the RecyclerView
 * has child cards. The first card's title is mapped back to a room id through the
 * ToolV1RoomListTest helpers. Clicking that card must start ToolActivity with the same id in its
 * itemID extra.
 */
package com.talvario.designerdxc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvario.designerdxc.fragment.SjjDXCActivity;
import com.talvario.launcher.init.InitTalvarioContainer;
import com.valrinor.hsdesign.ToolV1RoomListTest;
import com.valrinor.hstoolv2.ToolTestSupport;
import com.valrinor.talvario.designing.ToolActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room list page opened by its route (/dxc): a tap on a room card (event openToolV1Empty) opens the V1 tool on that room. */
@RunWith(RobolectricTestRunner.class)
public class DxcRoomCardTest {

    @Test
    public void roomCardOnTheRoomListPageOpensTheV1Tool() throws Exception {
        // Signs in first, so the page is built and its data requested with a session in place.
        ToolTestSupport.INSTANCE.start("alice@example.com", "alice123");
        com.taobao.android.statehub.statehub.UploadHub.getInstance().requestHashMap.remove("like"); // another test may have run the start
        new InitTalvarioContainer().init(RuntimeEnvironment.getApplication(), null); // as the app's start does

        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/dxc"
                + "?pageName=empty_room_list_v1_page_TPDesigner_community"
                + "&feedSectionName=container_empty_room_list_v1_sec_TPDesigner_community&title=Rooms"));
        SjjDXCActivity page = Robolectric.buildActivity(SjjDXCActivity.class, route).setup().get();
        // setup() takes the activity to resumed; idle then drains queued work so the list content
        // is loaded before layout.
        ToolTestSupport.INSTANCE.idle();
        View root = page.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 1080 by 1920, so the RecyclerView binds
        // child views that getChildAt(0) can return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View card = ToolV1RoomListTest.find(root, RecyclerView.class).getChildAt(0);
        // The TextView found in the card supplies the name that roomNamed maps to the id the tool
        // must receive.
        String roomId = ToolV1RoomListTest.roomNamed(ToolV1RoomListTest.find(card, TextView.class).getText().toString());
        // Cleared so the intent read after the click is the one the card starts, not one left over
        // from setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ToolV1RoomListTest.clickable(card).performClick();
        Intent tool = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Both the target class and the itemID extra must match; a null intent here means the
        // click started nothing.
        assertEquals(ToolActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(roomId, tool.getStringExtra("itemID"));
    }
}
