/*
 * Exercises HSUpdate and FollowService through the request layer against LocalServer. Before each
 * test the app globals are initialised, the server state is reset and the Mtop session is logged
 * out, so every test starts from seeded data with no session. Responses are delivered by draining
 * the main looper. The tests then read the resulting LiveData value or callback outcome and
 * inspect the state LocalServer has stored.
 */
package com.talvario.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.allemex.businessimpl.follow.FollowService;
import com.allemex.businessimpl.update.HSUpdate;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import java.util.ArrayList;
import java.util.List;
import mtopsdk.mtop.intf.Mtop;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's request layer (TalvarioMtopfit over the mtop stand-in) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    @Before
    public void freshServer() {
        AppGlobals.init(RuntimeEnvironment.getApplication()); // as ScaffoldApplication does at start
        // Reset before each test so follows written by one test do not appear in another test's
        // users state.
        LocalServer.reset();
        // Clears any session registered by an earlier test; the error-path test relies on starting
        // without one.
        Mtop.instance(null, RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void appConfigRequestReturnsTheServersConfig() {
        HSUpdate.getInstance().checkAppUpdate();
        // Drains the main looper so queued work, including delivery to the LiveData, runs before
        // the value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://img.example.com/config/app.json",
                HSUpdate.getInstance().appUpdateConfigBeanLiveData.getValue().getConfigUrl());
    }

    @Test
    public void followIsStoredForTheLoggedInUser() throws Exception {
        // Logs in by calling LocalServer directly rather than through a screen, then gives its sid
        // and uid to Mtop so later requests carry that session.
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        Mtop.instance(null, RuntimeEnvironment.getApplication()).registerSessionInfo(login.getString("sid"), login.getString("uid"));

        List<String> outcome = follow("u4");

        assertEquals("success", outcome.get(0));
        JSONArray users = new JSONArray(LocalServer.state("users"));
        // users[0] must be the account that logged in above, or this check would not show that the
        // follow was stored for it.
        JSONArray following = users.getJSONObject(0).getJSONArray("following");
        assertTrue(following.toString().contains("\"u4\""));
    }

    @Test
    public void aServerErrorReachesTheCallersErrorPath() throws Exception {
        // No session is registered, because @Before logged out, so the follow must take onFailed
        // and leave u4 out of users[0]'s following list.
        List<String> outcome = follow("u4");

        assertEquals("failed", outcome.get(0));
        assertFalse(new JSONArray(LocalServer.state("users")).getJSONObject(0).getJSONArray("following").toString().contains("\"u4\""));
    }

    /**
     * Records which callback ran, in call order; callers' outcome.get(0) throws
     * IndexOutOfBoundsException when neither callback ran before the looper was drained.
     */
    private static List<String> follow(String userId) {
        List<String> outcome = new ArrayList<>();
        FollowService.getInstance().handleFollow(true, userId, "test", "", new FollowService.FollowCallback() {
            @Override
            public void onSuccess() {
                outcome.add("success");
            }

            @Override
            public void onFailed() {
                outcome.add("failed");
            }
        });
        // Runs the main looper's queued messages so callbacks delivered there have run before the
        // list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }
}
