/*
 * Robolectric test that signs user u1 in and lets NotifyListActivity.start build its intent from a
 * bare activity. It launches the screen with that captured intent and polls until the list has
 * three items. After a fixed 1080x1920 layout it checks the count and the text of the first two
 * rows, which shows the order the server returns.
 */
package com.valrinor.talvario.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import mtopsdk.mtop.intf.Mtop;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old notifications screen, opened as the design details open it, lists the signed-in user's notifications from the server. */
@RunWith(RobolectricTestRunner.class)
public class NotifyListScreenTest {

    @Test
    public void listShowsTheSeedUsersNotificationsNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), "u1");

        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Going through the screen's own start() ties the test to the extras that real callers
        // send, rather than to a hand-made intent.
        NotifyListActivity.start(detail);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(NotifyListActivity.class, sent).setup().get();
        // Flushes any fragment transactions that setup left pending, so a list hosted in a
        // fragment can be found by the lookups below.
        screen.getFragmentManager().executePendingTransactions();
        RecyclerView list = null;
        // Polls at most 60 rounds of 50 ms, looking the list up afresh each round, and stops once
        // it holds three items.
        for (int i = 0; i < 60 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = screen.findViewById(R.id.notify_list);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Enter the Cosy Autumn contest", ((TextView) list.getChildAt(0).findViewById(R.id.notify_item_content)).getText().toString());
        assertEquals("liked your design", ((TextView) list.getChildAt(1).findViewById(R.id.notify_item_content)).getText().toString());
    }
}
