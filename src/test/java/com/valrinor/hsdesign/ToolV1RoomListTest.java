/*
 * A Robolectric test that walks the V1 tool's start flow down to the template room list and taps
 * the first room card. The started tool intent must name that card's room and carry the empty-room
 * flag. The static helpers below resolve a room id from server state and search a view tree
 * depth-first; they are public, so other tests can use them too.
 */
package com.valrinor.hsdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talvario.android.common.ApiCenter;
import com.valrinor.hsdesign.fragment.EmptyRoomListFragmentV1;
import com.valrinor.hsdesign.utils.RoomListNavController;
import com.valrinor.hsdesignapi.IHSDesignRoomApi;
import com.valrinor.hstoolv2.ToolTestSupport;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.designing.ToolActivity;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The V1 tool's start page -> "templates" -> the template room list: a tap on a room card opens the V1 tool on that room. */
@RunWith(RobolectricTestRunner.class)
public class ToolV1RoomListTest {

    @Test
    public void roomCardOpensTheV1ToolOnItsRoom() throws Exception {
        // Starts the tool's test support signed in with the given email and password.
        ToolTestSupport.INSTANCE.start("alice@example.com", "alice123");
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApiCenter.get(IHSDesignRoomApi.class).getRoomListNavController(screen).navToolV1Conductor(false);
        ToolTestSupport.INSTANCE.idle();
        RoomListNavController nav = (RoomListNavController) screen.getSupportFragmentManager().findFragmentByTag("RoomListNavController");
        nav.getChildFragmentManager().findFragmentByTag("ToolV1ConductorDialog").requireView().findViewById(R.id.flChooseFromTemplates).performClick();
        ToolTestSupport.INSTANCE.idle();
        Fragment selector = nav.getChildFragmentManager().findFragmentByTag("ToolV1RoomSelector");
        EmptyRoomListFragmentV1 list = (EmptyRoomListFragmentV1) selector.getChildFragmentManager().findFragmentByTag("EmptyRoomListFragmentV1");
        // The first page of the list's pager, found by ViewPager2's "f"-plus-id tag.
        Fragment page = list.getChildFragmentManager().findFragmentByTag("f0"); // every room type
        View root = screen.getWindow().getDecorView();
        // A RecyclerView creates no rows until it is measured and laid out, so the whole window
        // gets an exact 1080×1920 pass before any card is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View card = find(page.requireView(), RecyclerView.class).getChildAt(0);
        // The card's first TextView is taken as the room's name and turned into its id through the
        // server's rooms.
        String roomId = roomNamed(find(card, TextView.class).getText().toString());
        // Clears earlier recorded starts, so the next read is the card's intent and the final
        // assertNull proves only one start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Taps the card itself if it has a listener, otherwise its first descendant that has one.
        clickable(card).performClick();
        Intent tool = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ToolActivity.class.getName(), tool.getComponent().getClassName());
        // The tool gets the room under "itemID" and is told, through "empty_room", that it starts
        // from an empty room.
        assertEquals(roomId, tool.getStringExtra("itemID"));
        assertTrue(tool.getBooleanExtra("empty_room", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // opened once
    }

    /**
     * Scans the server's rooms in order and returns the id of the first whose name matches
     * exactly. optString gives "" for a room with no name, so such a room never matches a real
     * title. With no match it throws an AssertionError that names the missing room.
     */
    public static String roomNamed(String name) throws Exception {
        JSONArray rooms = new JSONArray(LocalServer.state("rooms"));
        for (int i = 0; i < rooms.length(); i++) if (name.equals(rooms.getJSONObject(i).optString("name"))) return rooms.getJSONObject(i).getString("id");
        throw new AssertionError("no room " + name);
    }

    /**
     * Depth-first, pre-order search that returns v itself when it has a click listener, else the
     * first descendant that does, else null.
     */
    public static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the first view of the given type in pre-order, starting with v itself, or null when
     * the tree holds none.
     */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
