/*
 * Checks the message tab's unread counters against the local server. After signing in through the
 * profile test support, the message fragment is added to a bare AppCompatActivity; once it has
 * loaded, the shared MessageCenter.unReadCounts map holds one unread item for LIKE and one for
 * ACTIVITY. Opening the category list for LIKE brings LIKE to zero while ACTIVITY stays at one.
 */
package com.valrinor.hsmessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.valrinor.hsprofile.ProfileTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message tab shows the server's unread counts; reading a category lowers them on both sides. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Thirty rounds of draining the main looper with a 50 ms real sleep between them, letting
     * replies from other threads post back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void tabShowsUnreadCountsAndReadingTheLikesClearsThem() throws Exception {
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123");

        // A plain host activity, so the fragment is tested without the main screen around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragmentProvider().newInstance()).commitNow();
        idle();
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("LIKE"));
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("ACTIVITY"));

        Robolectric.buildActivity(CategoryMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryMessageListActivity.class).putExtra("category", "LIKE")).setup();
        idle();
        // getOrDefault covers both outcomes of reading: the LIKE entry set to 0 or removed from
        // the map.
        assertEquals(Integer.valueOf(0), MessageCenter.unReadCounts.getValue().getOrDefault("LIKE", 0));
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("ACTIVITY"));
    }
}
