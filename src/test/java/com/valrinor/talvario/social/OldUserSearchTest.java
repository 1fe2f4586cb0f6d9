/*
 * Robolectric test that signs a user in through ProfileTestSupport, opens SearchUserActivity with
 * a plain intent and submits the query "car" through its SearchView. After the pending work has
 * run, it checks that the results adapter holds exactly one user with the expected full name and
 * ID.
 */
package com.valrinor.talvario.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.valrinor.hsprofile.ProfileTestSupport;
import com.valrinor.talvario.social.view.SearchUserActivity;
import com.valrinor.talvario.social.view.SocialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old user search, opened as the add-friends screen opens it, finds users on the server. */
@RunWith(RobolectricTestRunner.class)
public class OldUserSearchTest {

    @Test
    public void searchingCarFindsCarol() {
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123");
        SearchUserActivity screen = Robolectric.buildActivity(SearchUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class)).setup().get();
        ((SearchView) screen.findViewById(R.id.search)).setQuery("car", true);
        ProfileTestSupport.INSTANCE.idle();
        SocialAdapter results = (SocialAdapter) ((RecyclerView) screen.findViewById(R.id.hs_recycler_view)).getAdapter();
        assertEquals(1, results.getItemCount());
        assertEquals("Carol Mensah", results.getItem(0).getFullName());
        assertEquals("carolm", results.getItem(0).getValrinorID());
    }
}
