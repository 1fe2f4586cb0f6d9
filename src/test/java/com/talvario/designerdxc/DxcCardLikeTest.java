package com.talvario.designerdxc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.talvario.appinfo.AppGlobals;
import com.talvario.designerdxc.fragment.SjjDXCActivity;
import com.talvario.launcher.init.InitTalvarioContainer;
import com.valrinor.localserver.LocalServer;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import com.talvario.designerdxc.widget.view.DesignerStateView;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A like tapped on a card of the server-driven feed page changes the server's state. */
@RunWith(RobolectricTestRunner.class)
public class DxcCardLikeTest {

    @Test
    public void likeTappedOnACardReachesTheServer() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        // Builds the session bean from the login reply's session, uid and expiry and hands it to
        // HSSessionManager, so the feed's calls go out as that user.
        HSSessionInfoBean session = new HSSessionInfoBean(); // signed in as the app's e-mail login leaves it
        session.sid = login.getString("session");
        session.uid = login.getString("uid");
        session.expired = Long.parseLong(login.getString("expired"));
        session.email = "alice@example.com";
        session.provider = "email";
        HSSessionManager.getInstance().updateUserInfo(session);
        com.taobao.android.statehub.statehub.UploadHub.getInstance().requestHashMap.remove("like"); // another test may have run the start
        new InitTalvarioContainer().init(RuntimeEnvironment.getApplication(), null); // as the app's start does

        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/dxc"
                + "?pageName=community_home_feeds_page_TPDesigner_community"
                + "&feedSectionName=container_community_home_feeds_sec_TPDesigner_community&title=Feed"));
        SjjDXCActivity page = Robolectric.buildActivity(SjjDXCActivity.class, route).setup().get();
        idle(1);
        // Measuring and laying out the decor view at 1080 x 1920 makes the RecyclerView create its
        // first card, so getChildAt(0) is not null.
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = find(root, RecyclerView.class);
        View card = list.getChildAt(0);
        DesignerStateView like = find(card, DesignerStateView.class);
        // Strips the "design:" prefix from the state id to get the id used in the server's
        // designs.
        String designId = like.getStateId().substring("design:".length());
        int before = likes(designId).length();
        // The like may already exist in the seed, so the direction of the toggle is read from the
        // server first.
        boolean liked = likes(designId).toString().contains("\"u1\"");
        like.performClick();
        idle(2);
        // For example, with two likes and "u1" absent, the tap must leave three likes, one of them
        // "u1".
        assertEquals(liked ? before - 1 : before + 1, likes(designId).length());
        assertEquals(!liked, likes(designId).toString().contains("\"u1\""));
        assertEquals(!liked, like.isSelect());
    }

    /**
     * Scans the server's designs for the given id and returns its "likes" array; an unknown id
     * fails the test.
     */
    private static JSONArray likes(String designId) throws Exception {
        JSONArray designs = new JSONArray(LocalServer.state("designs"));
        for (int i = 0; i < designs.length(); i++) {
            if (designs.getJSONObject(i).getString("id").equals(designId)) {
                return designs.getJSONObject(i).getJSONArray("likes");
            }
        }
        throw new AssertionError("no design " + designId);
    }

    /**
     * Each round advances the main looper 100 ms and also sleeps 100 ms of real time for
     * background threads; idle(2) is 20 rounds, about two seconds of each.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < 10 * seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Depth-first, checking the view itself before its children, so it returns the first match in
     * layout order, or null when the tree has none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
