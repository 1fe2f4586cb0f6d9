/*
 * Robolectric tests that run GCMIntentService directly on a RECEIVE intent and inspect the
 * notification it posts. Each test builds the intent with a key, a bracketed args list, an empty
 * data list and a url, creates the service and calls handleIntent on the test thread. It then
 * reads the first notification from the shadow NotificationManager. The first test also sends the
 * notification's content intent and expects a VIEW intent for the message's url. The second checks
 * that a quoted argument containing a comma stays in one piece.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.talvario.appinfo.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GCM message handed to the GCM stand-in reaches GCMIntentService: a notification on the app's channel whose tap opens the message's url. */
@RunWith(RobolectricTestRunner.class)
public class GcmNotificationTest {
    @Test
    public void generalMessagePostsANotificationThatOpensItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.init(app);
        // args is a bracketed list text. Its single unquoted entry is expected as the notification
        // text, with the brackets removed.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("key", "MESSAGE_GENERAL_NOTIFICATION")
                .putExtra("args", "[New designs this week]").putExtra("data", "[]").putExtra("url", "https://m.valrinor.com/weekly");
        // handleIntent runs synchronously, so the notification already exists when the next lines
        // read it.
        Robolectric.buildIntentService(GCMIntentService.class, gcm).create().handleIntent();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("app", shown.getChannelId());
        assertEquals("New designs this week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the PendingIntent and then idling the main looper lets the started activity be
        // recorded before it is read.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.valrinor.com/weekly", opened.getDataString());
    }

    @Test
    public void quotedMessageWithACommaIsShownWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.init(app);
        // This entry is quoted and contains a comma. The expected text is the whole phrase without
        // its quotes, so splitting the list on commas would fail this test.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("key", "MESSAGE_GENERAL_NOTIFICATION")
                .putExtra("args", "[\"New designs, this week\"]").putExtra("data", "[]").putExtra("url", "https://m.valrinor.com/weekly");
        Robolectric.buildIntentService(GCMIntentService.class, gcm).create().handleIntent();

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New designs, this week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
