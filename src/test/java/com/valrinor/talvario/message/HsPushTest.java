/*
 * Robolectric test that signs a user in with two REST calls on the local server: an SSO login that
 * gives an access token, then the app login that trades it for profile data. It then puts a
 * GuideActivity in front as the current activity and delivers a Firebase data message with
 * execType 4 to HsFirebaseMessagingService. It expects EmptyRoomActivity to be started from that
 * activity, builds that screen from the captured intent and waits for its grid. The @After hook
 * resets the static session fields so that later tests in the same JVM do not start signed in.
 */
package com.valrinor.talvario.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.AppSettings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.accounts.UserAccountManager;
import com.valrinor.talvario.emptyroom.EmptyRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An FCM data message with execType 4, handed to the messaging stand-in while a signed-in user has the app open, opens the empty-room gallery. */
@RunWith(RobolectricTestRunner.class)
public class HsPushTest {
    @After
    public void signOut() {
        // One chained assignment sets both static session fields to "-1", undoing the session this
        // test stores in them.
        AppSettings.sessionId = AppSettings.session = "-1";
    }

    @Test
    public void execType4OpensTheEmptyRoomGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        new ValriNorApplication(app);
        AppSettings.getInstance();
        // Alice signs in through the old sign-in's server calls; the app's profile takes her session
        String token = new JSONObject(LocalServer.rest("POST /sso/v1/login", "{\"userName\":\"alice@example.com\",\"password\":\"alice123\"}")[1]).getString("accessToken");
        UserAccountManager.getInstance().getProfile().parseUserInfo(new JSONObject(LocalServer.rest("POST /sso/v1/app/login", "{\"umstoken\":\"" + token + "\"}")[1]));
        AppSettings.sessionId = AppSettings.session;

        GuideActivity open = Robolectric.buildActivity(GuideActivity.class).setup().get();
        com.talvario.base.utils.ActivityHelper.currentActivity = open; // the tracker registered with an earlier test's Application
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", "sender").putExtra("execType", "4");
        // startCommand(0, 1) passes the intent to onStartCommand with flags 0 and start id 1. The
        // single idle after it runs anything the service posted to the main looper.
        Robolectric.buildService(HsFirebaseMessagingService.class, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(open).getNextStartedActivity();
        assertEquals(EmptyRoomActivity.class.getName(), started.getComponent().getClassName());
        EmptyRoomActivity screen = Robolectric.buildActivity(EmptyRoomActivity.class, started).setup().get();
        RecyclerView grid = null;
        // Runs up to 60 rounds of 50 ms. The grid is looked up inside the loop because it may not
        // exist until the screen's content is set, and the loop stops only once its adapter holds
        // at least two items.
        for (int i = 0; i < 60 && (grid == null || grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            grid = screen.findViewById(R.id.hs_recycler_view);
        }
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("Open living room", ((TextView) grid.getChildAt(0).findViewById(R.id.empty_room_item_title)).getText().toString());
    }
}
