/*
 * Robolectric test that signs user u3 in over the local server's login call, hosts the design
 * detail fragment for design d1 in a bare activity, and waits until its name and two comments
 * appear. It checks the shown texts, the comment order and the checked like with count 2. It then
 * clicks the like once and reads the design back from the server to confirm that the change was
 * stored, not only drawn.
 */
package com.valrinor.talvario.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.document.views.detail.HSDocumentDetailFragment;
import com.valrinor.talvario.helpers.ui.ActivityHelper;
import mtopsdk.mtop.intf.Mtop;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old design detail, laid over a screen for a seed design, shows the design and its comments from the server; a like is stored there. */
@RunWith(RobolectricTestRunner.class)
public class DocumentDetailTest {

    @Test
    public void detailShowsTheSeedDesignAndItsComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        // The data object of the login response carries the session id. Registering it with Mtop
        // under uid u3 makes the fragment's server calls run as that user, and the checked-like
        // assertions below depend on this.
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"carol@example.com\",\"password\":\"carol123\"}", null)).getJSONObject("data");
        Mtop.instance(null, app).registerSessionInfo(login.getString("sid"), "u3");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HSDocumentDetailFragment fragment = HSDocumentDetailFragment.newInstance(null, false, false, true, new DesignNotice("d1", null));
        ActivityHelper.showFragment(host, android.R.id.content, fragment, "detail", null);
        host.getFragmentManager().executePendingTransactions();
        View root = fragment.getView();
        LinearLayout comments = root.findViewById(R.id.document_comments_container);
        // Polls at most 60 rounds of 50 ms, about 3 seconds. Each round idles the main looper so
        // that posted callbacks run. It stops once two comment rows exist and the name field is
        // non-empty, because both arrive asynchronously.
        for (int i = 0; i < 60 && (comments.getChildCount() < 2 || ((TextView) root.findViewById(R.id.document_name_value)).length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("Sunny living room", ((TextView) root.findViewById(R.id.document_name_value)).getText().toString());
        assertEquals("Alice Moreau", ((TextView) root.findViewById(R.id.document_detail_author)).getText().toString());
        assertEquals("Sunny living room - a design made with the app",
                ((TextView) root.findViewById(R.id.document_detail_description)).getText().toString());
        assertEquals("Thanks Bob!", ((TextView) comments.getChildAt(0)).getText().toString());
        assertEquals("Love the light here!", ((TextView) comments.getChildAt(1)).getText().toString());
        CheckedTextView like = root.findViewById(R.id.document_detail_like);
        assertTrue(like.isChecked());
        assertEquals("2", like.getText().toString());

        // Clicking a like that is checked with count 2 should undo it, so the loop waits, with the
        // same 3-second cap, for the label to read 1.
        like.performClick();
        for (int i = 0; i < 60 && !"1".contentEquals(like.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Reading the design back through the server's get call proves the click changed the
        // stored likeCount and not just the label.
        JSONObject design = new JSONObject(LocalServer.call("mtop.valrinor.global.mobile.app.design.get", "1.0", "{\"itemId\":\"d1\"}", null))
                .getJSONObject("data");
        assertEquals(1, design.getInt("likeCount"));
        assertEquals("1", like.getText().toString());
    }
}
