/*
 * Before each test, the server is reset and the seed e-mail account signs in through LocalServer's
 * login action. The session id, uid and expiry from that response are copied into
 * HSSessionManager, so the screen acts as user u3, whom the stored reply names. Each test opens
 * design d1 through AppDesignDetailActivity.start and takes the intent it queued from the shadow
 * of a throwaway caller activity, so the screen gets exactly the extras start packs. The state is
 * then checked twice: in the views after a forced layout, and in LocalServer's comments collection
 * after a send.
 */
package com.valrinor.talvario.appdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.appdesign.ui.activity.AppDesignDetailActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old design detail page, opened with a design id the way its start(...) packs it. */
@RunWith(RobolectricTestRunner.class)
public class AppDesignDetailTest {

    @Before
    public void signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        // LocalServer.call takes the API name, its version, the JSON parameters and a last null
        // argument. It returns a JSON string whose data object holds session, uid and expired.
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"carol@example.com\",\"password\":\"carol123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean();
        session.sid = login.getString("session");
        session.uid = login.getString("uid");
        // The expiry arrives as a string and is parsed to a long. A non-numeric value would throw
        // NumberFormatException and fail the setup.
        session.expired = Long.parseLong(login.getString("expired"));
        session.email = "carol@example.com";
        session.provider = "email";
        HSSessionManager.getInstance().updateUserInfo(session);
    }

    /**
     * Thirty passes of main-looper idle with a 30 ms sleep each, about 0.9 s of wall time, so
     * replies from other threads can be posted and then run.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void showsTheDesignAndItsCommentsAndStoresAReply() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Except for the design id d1, the arguments are empty strings and zeros. start only
        // queues the intent on the caller, and getNextStartedActivity hands it back.
        AppDesignDetailActivity.start(caller, "", 0, 0, "d1", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AppDesignDetailActivity screen = Robolectric.buildActivity(AppDesignDetailActivity.class, intent).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout of the decor view, so the pager and the comment
        // rows have real sizes before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        assertEquals("Sunny living room", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Sunny living room - a design made with the app", ((TextView) screen.findViewById(R.id.tvDescription)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.pageContent);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("2 Comments", ((TextView) screen.findViewById(R.id.tvComment)).getText().toString());

        ViewGroup tree = screen.findViewById(R.id.viewTree);
        // viewTree holds one child per comment. The rows are keyed by their text because their
        // order is not asserted.
        assertEquals(2, tree.getChildCount());
        // the rows, looked up by their text
        java.util.Map<String, View> rows = new java.util.HashMap<>();
        for (int i = 0; i < tree.getChildCount(); i++)
            rows.put(((TextView) tree.getChildAt(i).findViewById(R.id.comment_item_content)).getText().toString(), tree.getChildAt(i));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Thanks Bob!", "Love the light here!")), rows.keySet());

        // reply to Bob's comment: the input bar opens, the reply goes to the server
        rows.get("Love the light here!").findViewById(R.id.tvReply).performClick();
        idle();
        // Tapping reply on the comment "Love the light here!" makes the inputMenu bar visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.inputMenu).getVisibility());
        ((EditText) screen.findViewById(R.id.etComment)).setText("Which lamp is that?");
        screen.findViewById(R.id.ivSend).performClick();
        idle();

        // The reply is found in the server's comments by its content. It must carry design d1,
        // user u3 and replyTo m1, the comment it answers. The count label then moves from 2 to 3.
        JSONArray comments = new JSONArray(LocalServer.state("comments"));
        JSONObject reply = null;
        for (int i = 0; i < comments.length(); i++)
            if ("Which lamp is that?".equals(comments.getJSONObject(i).optString("content"))) reply = comments.getJSONObject(i);
        assertTrue(reply != null);
        assertEquals("d1", reply.getString("designId"));
        assertEquals("u3", reply.getString("userId"));
        assertEquals("m1", reply.getString("replyTo"));
        assertEquals("3 Comments", ((TextView) screen.findViewById(R.id.tvComment)).getText().toString());
    }

    @Test
    public void aCommentSentAfterTheReplyTargetIsClearedGoesToTheDesign() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppDesignDetailActivity.start(caller, "", 0, 0, "d1", "");
        AppDesignDetailActivity screen = Robolectric.buildActivity(AppDesignDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        ViewGroup tree = screen.findViewById(R.id.viewTree);
        for (int i = 0; i < tree.getChildCount(); i++)
            if ("Love the light here!".equals(((TextView) tree.getChildAt(i).findViewById(R.id.comment_item_content)).getText().toString()))
                tree.getChildAt(i).findViewById(R.id.tvReply).performClick();
        idle();
        // ivDelete clears the reply target that the tap above set, before the text is entered.
        screen.findViewById(R.id.ivDelete).performClick();
        ((EditText) screen.findViewById(R.id.etComment)).setText("Nice colours");
        screen.findViewById(R.id.ivSend).performClick();
        idle();

        JSONArray comments = new JSONArray(LocalServer.state("comments"));
        JSONObject sent = null;
        for (int i = 0; i < comments.length(); i++)
            if ("Nice colours".equals(comments.getJSONObject(i).optString("content"))) sent = comments.getJSONObject(i);
        // If no comment with this content was stored, sent stays null and this line throws,
        // failing the test.
        assertEquals("d1", sent.getString("designId"));
        // JSONObject.isNull is true both for a JSON null and for a missing key, so either one
        // passes as "no reply target".
        assertTrue(sent.isNull("replyTo"));
    }

    @Test
    public void seeAllOpensTheFullCommentList() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppDesignDetailActivity.start(caller, "", 0, 0, "d1", "");
        AppDesignDetailActivity screen = Robolectric.buildActivity(AppDesignDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        // seeAll fills fragment_content with the full comment list. The layout comes after the
        // click, so the list creates its rows before getChildAt is read.
        screen.findViewById(R.id.seeAll).performClick();
        idle();
        View page = screen.findViewById(R.id.fragment_content);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView list = ((com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView) page.findViewById(R.id.refreshList)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Comments (2)", ((TextView) page.findViewById(R.id.titleView)).getText().toString());
        // The second laid-out row holds the comment "Love the light here!".
        assertEquals("Love the light here!", ((TextView) list.getChildAt(1).findViewById(R.id.comment_item_content)).getText().toString());
    }
}
