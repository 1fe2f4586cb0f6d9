/*
 * Robolectric test that signs user u3 in by logging in on the local server and writing the
 * returned session into HSSessionManager. It opens WebDesignDetailActivity as the profile grid
 * does, with page index 1 and owner u1. It checks the pager's three designs, the selected design's
 * cover and texts, the comment rows, the counters and the checked like, then posts a comment
 * through the input bar. The comment is checked both in the server's stored comments and on
 * screen, where it should come first and raise the counter to 3.
 */
package com.valrinor.talvario.webdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.WebComment;
import com.valrinor.talvario.webdesign.ui.activity.WebDesignDetailActivity;
import android.widget.HeaderViewListAdapter;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's web design detail, opened as the profile's design grid opens it (page index + user id). */
@RunWith(RobolectricTestRunner.class)
public class WebDesignDetailTest {
    Application app;

    @Before
    public void signedInAsCarol() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"carol@example.com\",\"password\":\"carol123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean();
        // The session fields are copied one by one from the login data. expired arrives as a
        // string and is parsed to a long, so a non-numeric value would throw here and fail the
        // setup.
        session.sid = login.getString("session");
        session.uid = login.getString("uid");
        session.expired = Long.parseLong(login.getString("expired"));
        session.email = "carol@example.com";
        session.provider = "email";
        HSSessionManager.getInstance().updateUserInfo(session);
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Scans the server's raw comments state for an exact match on design, author and text. It
     * returns false when nothing matches, including when the list is empty.
     */
    static boolean commented(String designId, String userId, String text) throws Exception {
        JSONArray all = new JSONArray(LocalServer.state("comments"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (c.getString("designId").equals(designId) && c.getString("userId").equals(userId) && c.getString("content").equals(text)) return true;
        }
        return false;
    }

    @Test
    public void showsTheUsersDesignWithItsCommentsAndStoresAComment() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Alice's published designs, newest first: d2, d1, d7; the grid's second card
        WebDesignDetailActivity.start(caller, 1, "u1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebDesignDetailActivity screen = Robolectric.buildActivity(WebDesignDetailActivity.class, intent).setup().get();
        idle();

        ViewPager pager = screen.findViewById(R.id.imagePager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // getItem(1) gives the fragment for the selected page, and its "LeafBean" argument shows
        // which design sits there.
        LeafBean cover = (LeafBean) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getArguments().getSerializable("LeafBean");
        assertEquals("https://img.example.com/design/d1.jpg", cover.getUrl2D());
        assertEquals("Sunny living room", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        // Only the first word of the author text is compared, so the rest of the displayed name
        // may vary.
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.authorName)).getText().toString().split(" ")[0]);

        ListView comments = screen.findViewById(R.id.commentList);
        // ListView wraps its adapter in a HeaderViewListAdapter when header or footer views are
        // added. Unwrapping it keeps those views out of the counts and items.
        android.widget.ListAdapter rows = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Thanks Bob!", ((WebComment) rows.getItem(0)).getComment());
        assertEquals("Love the light here!", ((WebComment) rows.getItem(1)).getComment());
        assertEquals("2 Comments", ((TextView) screen.findViewById(R.id.commentsText)).getText().toString());
        assertEquals("2 Likes", ((TextView) screen.findViewById(R.id.likesText)).getText().toString());
        assertTrue(((android.widget.Checkable) screen.findViewById(R.id.likeButton)).isChecked()); // Carol likes d1

        // The comment button must first reveal the input layout. The visibility check confirms
        // that step before any text is typed.
        screen.findViewById(R.id.commentButton).performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.inputLayout).getVisibility());
        ((EditText) screen.findViewById(R.id.commentInput)).setText("Which lamp is that?");
        screen.findViewById(R.id.sendButton).performClick();
        idle();
        assertTrue(commented("d1", "u3", "Which lamp is that?"));
        // rows is the same adapter object read earlier, so a count of 3 shows that the list was
        // updated in place after the send.
        assertEquals(3, rows.getCount());
        assertEquals("Which lamp is that?", ((WebComment) rows.getItem(0)).getComment());
        assertEquals("3 Comments", ((TextView) screen.findViewById(R.id.commentsText)).getText().toString());
    }
}
