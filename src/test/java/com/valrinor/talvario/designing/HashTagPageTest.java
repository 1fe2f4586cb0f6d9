/*
 * Builds the hashtag page through HashTagPageActivity.start, after the app globals, a reset
 * LocalServer and the tool module's application are set up. The title comes from start's argument
 * and the description from the server. After the hot tab is clicked, both HashTagFragments are
 * found by their "hashtag_filter" argument and their item titles are compared. The test then picks
 * a design and joins, and checks that PrefsUtils keeps the contest name and tag id and that the
 * page finishes.
 */
package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.PrefsUtils;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.designing.hashtag.HashTagFragment;
import com.valrinor.talvario.designing.hashtag.HashTagPageActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hashtag page of tag 1 (#livingroom) shows the tag and its designs from the server, newest and most liked; joining with a picked design keeps the contest and tag. */
@RunWith(RobolectricTestRunner.class)
public class HashTagPageTest {

    @Before
    public void freshServer() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
        // The tool module's application object is built here and its onCreate is called directly.
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void showsTaggedDesignsAndJoinKeepsTheTag() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the page for the contest title "Spring contest" and tag id "1".
        HashTagPageActivity.start(host, "Spring contest", "1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        HashTagPageActivity page = Robolectric.buildActivity(HashTagPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Spring contest", ((TextView) page.findViewById(R.id.tv_hashtag_title)).getText().toString());
        assertEquals("Living rooms", ((TextView) page.findViewById(R.id.tv_hashtag_description)).getText().toString());
        page.findViewById(R.id.tv_hashtag_tab_hot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Filters 0 and 1 hold the same two designs in opposite orders.
        assertEquals(List.of("Nordic studio", "Sunny living room"), titles(fragment(page, 0)));
        assertEquals(List.of("Sunny living room", "Nordic studio"), titles(fragment(page, 1)));

        RecyclerView list = fragment(page, 1).getView().findViewById(R.id.rv_hashtag_designs);
        // The second row of the filter-1 list is tapped to pick a design before the join button is
        // pressed.
        list.getChildAt(1).performClick();
        page.findViewById(R.id.tv_hashtag_join).performClick();

        // Joining stores the contest name and tag id from start in PrefsUtils and finishes the
        // page.
        assertEquals("Spring contest", PrefsUtils.get("contestName", ""));
        assertEquals("1", PrefsUtils.get("tagId", ""));
        assertTrue(page.isFinishing());
    }

    /**
     * Finds the page's fragment whose "hashtag_filter" argument equals filter. It throws
     * AssertionError when none does, so a missing page fails with its number.
     */
    private static HashTagFragment fragment(HashTagPageActivity page, int filter) {
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof HashTagFragment && f.getArguments().getInt("hashtag_filter") == filter) return (HashTagFragment) f;
        throw new AssertionError("no page " + filter);
    }

    /**
     * Collects each item's mTitle in the fragment's item order, so the assertions check order as
     * well as content.
     */
    private static List<String> titles(HashTagFragment f) {
        List<String> r = new ArrayList<>();
        for (Item i : f.getItems()) r.add(i.mTitle);
        return r;
    }
}
