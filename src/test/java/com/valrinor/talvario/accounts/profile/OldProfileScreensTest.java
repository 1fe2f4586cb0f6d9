/*
 * Opens each old profile screen the way its callers do, with the same intent extras or arguments,
 * while signed in through ProfileTestSupport before every test. After ProfileTestSupport's idle,
 * the tests read views by id. The add-friends test also checks the server side, by reading
 * LocalServer's users collection after a follow.
 */
package com.valrinor.talvario.accounts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrinor.hsprofile.ProfileTestSupport;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.accounts.profile.view.OpenUrlActivity;
import com.valrinor.talvario.accounts.profile.view.ProfileBlockedUserActivity;
import com.valrinor.talvario.accounts.profile.view.addfriends.AddFriendsActivity;
import com.valrinor.talvario.accounts.profile.view.addfriends.AddFriendsFragment;
import com.valrinor.talvario.accounts.profile.view.addfriends.FriendsAdapter;
import com.valrinor.talvario.helpers.ui.ActivityHelper;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.valrinor.talvario.social.view.SocialAdapter;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old profile screens, opened as their callers open them, signed in as Alice. */
@RunWith(RobolectricTestRunner.class)
public class OldProfileScreensTest {
    @Before
    public void signIn() {
        // The native library is loaded before every test. Within one class loader, repeat calls to
        // System.loadLibrary for a library already loaded do nothing.
        System.loadLibrary("hs_photo");
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123");
    }


    /**
     * Reads a view's text as a String. The view is cast to TextView, so the id must name a
     * TextView in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profilePageShowsBobAndHisFollowers() {
        // The extra's key is the application's package name followed by ".current_user". Its
        // value, u2, picks the user whose profile is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfilePageActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getPackageName() + ".current_user", "u2");
        Activity page = Robolectric.buildActivity(ProfilePageActivity.class, intent).setup().get();
        ProfileTestSupport.INSTANCE.idle();
        assertEquals("Bob Tanaka", text(page, R.id.profile_user_name));
        assertEquals("bobt", text(page, R.id.profile_user_homestyleid));
        // The followers label ends with its count, so " 1" means exactly one follower.
        assertTrue(text(page, R.id.profile_followers).endsWith(" 1"));

        // Clicking the followers label fills hs_recycler_view with a SocialAdapter list. Its
        // single row is the signed-in user who follows u2.
        page.findViewById(R.id.profile_followers).performClick();
        ProfileTestSupport.INSTANCE.idle();
        RecyclerView list = page.findViewById(R.id.hs_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alice Moreau", ((com.valrinor.talvario.social.view.SocialAdapter) list.getAdapter()).getItem(0).getFullName());
    }

    @Test
    public void addFriendsSuggestsDanAndFollowsHim() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendsActivity.class).putExtra("openType", 2);
        Activity screen = Robolectric.buildActivity(AddFriendsActivity.class, intent).setup().get();
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        // The list loads only after the refresh layout's autoRefresh. Idle lets the response land,
        // and then three rows are expected, with the suggested user at position 2.
        ProfileTestSupport.INSTANCE.idle();
        RecyclerView list = screen.findViewById(R.id.hs_recycler_view);
        FriendsAdapter adapter = (FriendsAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        HSSocialItem dan = adapter.getItem(2);
        assertEquals("Dan Okafor", dan.getFullName());

        // A RecyclerView only creates view holders after it has been measured and laid out.
        // Without the 1080x1920 layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_follow).performClick();
        ProfileTestSupport.INSTANCE.idle();
        // The follow is checked in two places: on the adapter's item object, and in the
        // "following" array of the first record of LocalServer's users collection, which must now
        // contain u4.
        assertTrue(dan.isFollowed());
        JSONArray users = new JSONArray(LocalServer.state("users"));
        assertTrue(users.getJSONObject(0).getJSONArray("following").toString().contains("u4"));
    }

    @Test
    public void addFriendsPopupListsTheSuggestedUsers() {
        // The popup fragment is hosted in a plain Activity through the platform fragment manager.
        // executePendingTransactions runs the add at once, so getView is non-null below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddFriendsFragment popup = new AddFriendsFragment();
        popup.setArguments(new Bundle());
        ActivityHelper.showFragment(host, android.R.id.content, popup, "addFriends", null);
        host.getFragmentManager().executePendingTransactions();
        ProfileTestSupport.INSTANCE.idle();
        SocialAdapter adapter = (SocialAdapter) ((RecyclerView) popup.getView().findViewById(R.id.hs_recycler_view)).getAdapter();
        assertEquals(3, adapter.getItemCount()); // the two header rows, then the suggested user
        assertEquals("Dan Okafor", adapter.getItem(2).getFullName());
    }

    @Test
    public void blockedUserPageShowsTheUserItWasOpenedFor() {
        // Everything this page shows comes from the three extras, with an empty avatar. That is
        // why the assertions follow setup directly, without an idle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileBlockedUserActivity.class)
                .putExtra("user_name", "Bob Tanaka").putExtra("valrinor_id", "bobt").putExtra("user_avatar", "");
        Activity page = Robolectric.buildActivity(ProfileBlockedUserActivity.class, intent).setup().get();
        assertEquals("Bob Tanaka", text(page, R.id.profile_user_name));
        assertEquals("bobt", text(page, R.id.profile_user_homestyleid));
        // The back icon finishes the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void openUrlLoadsThePageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenUrlActivity.class)
                .putExtra("url", "https://www.example.com/help").putExtra("title", "Help");
        Activity page = Robolectric.buildActivity(OpenUrlActivity.class, intent).setup().get();
        assertEquals("Help", text(page, R.id.actionbar_title));
        // Robolectric's WebView shadow records the last URL passed to it instead of fetching it,
        // so the page's load is checked by that recorded URL.
        assertEquals("https://www.example.com/help", shadowOf((android.webkit.WebView) page.findViewById(R.id.view_web)).getLastLoadedUrl());
    }
}
