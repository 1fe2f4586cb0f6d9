/*
 * Opens the community feed with itemsType 1, on a reset server and an empty AppSettings.config. It
 * polls until a featured design's title is shown. From that title it climbs to the enclosing card
 * and taps the card's image. A preprocessor registered with the Nav router captures the intent the
 * tap asks for, and the test checks that intent's feedId query parameter. find searches the view
 * tree, and lay lays it out again between polls.
 */
package com.valrinor.talvario.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;
import com.google.gson.JsonObject;
import com.talvario.appinfo.AppGlobals;
import com.taobao.android.nav.Nav;
import com.valrinor.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old community feed, opened as the old home screen opens it, lists the server's featured designs; a tap opens that design. */
@RunWith(RobolectricTestRunner.class)
public class OldCommunityFeedTest {
    /**
     * Depth-first search in child order. It returns the first TextView whose text equals the given
     * string and which isShown, meaning it and all its ancestors are visible and attached, or null
     * if there is none. contentEquals compares characters only, so styled text still matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Runs pending main-looper work and then lays out the content view at an exact 1080x1920, so
     * newly bound items get positions and can count as shown.
     */
    static View lay(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void featuredDesignsShowAndATapOpensTheDesign() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        // The config starts as an empty JSON object for this test.
        AppSettings.config = new JsonObject();
        // As HomeActivity.openCommunity("1") opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("itemsType", "1");
        Activity community = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        View root = lay(community), title = null;
        // Polls up to 200 times, 25 ms apart (about 5 s). Each pass lays the view out again,
        // because new items only become findable after layout.
        for (int i = 0; i < 200 && (title = find(root, "Sunny living room")) == null; i++) {
            Thread.sleep(25);
            root = lay(community);
        }
        assertNotNull(title);
        assertNotNull(find(root, "Compact kitchen"));

        // Walks up the parents from the title until a view contains document_image_view_container.
        // That ancestor is taken as the card.
        View card = title;
        while (card.findViewById(R.id.document_image_view_container) == null) card = (View) card.getParent();
        // The design detail route (valrinor://.../feedDetail) has no screen in the manifest yet: see what the tap asks the router for.
        final Intent[] asked = new Intent[1];
        // The preprocessor keeps only the first intent it is given. It returns false on that call
        // and true on every later one.
        Nav.registerPreprocessor(in -> { if (asked[0] != null) return true; asked[0] = in; return false; });
        card.findViewById(R.id.document_image_view_container).performClick();
        // The tapped card asked the router for a URI whose feedId is d1.
        assertEquals("d1", asked[0].getData().getQueryParameter("feedId"));
    }
}
