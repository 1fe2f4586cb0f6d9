/*
 * Feeds a push intent to MyFirebaseMessagingService, runs the service intent it starts in
 * MyAgooService, and checks the notification that results. Both tests sign in and switch RxJava's
 * io scheduler to trampoline. They also set up the notification channel and register MyAgooService
 * as the receiving service before any push. The notification's content intent is then sent and the
 * main looper drained, and the started activity's data must equal the push's url.
 */
package com.valrinor.android.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.taobao.agoo.TaobaoRegister;
import com.valrinor.android.push.service.MyAgooService;
import com.valrinor.android.push.service.MyFirebaseMessagingService;
import com.valrinor.hsprofile.ProfileTestSupport;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push handed to the FCM stand-in becomes the app's notification; tapping it opens its url. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Resets RxJava's plugins so the trampoline io scheduler set in a test does not reach later
     * tests.
     */
    @After
    public void schedulersBack() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pushPostsANotificationOnTheAppsChannelAndItsTapOpensTheUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123"); // messages open only for a valid session
        // Trampoline runs work scheduled on Schedulers.io on the calling thread, so the
        // notification exists once startCommand returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Runs before any push so the channel exists; the first test checks that the posted
        // notification's channel id is app.
        PushCenter.INSTANCE.notifyChannel(app);
        TaobaoRegister.setAgooMsgReceiveService("com.valrinor.android.push.service.MyAgooService");

        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", "sender").putExtra("payload",
                "{\"id\":\"m1\",\"title\":\"Hi\",\"text\":\"A new design\",\"url\":\"valrinor://m.valrinor.com/account_login?x=1\"}");
        // The payload extra holds the message JSON with id, title, text and url; the created
        // service receives it as an ACTION_MESSAGE start command.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // The Firebase service starts another service; that intent is taken from the shadow and
        // run in MyAgooService, after which a notification must exist.
        Robolectric.buildService(MyAgooService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("app", shown.getChannelId());
        assertEquals("Hi", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Sending the content intent starts an activity; idle lets it run before the started
        // intent is read.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("valrinor://m.valrinor.com/account_login?x=1", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachOfTwoPushesOpensItsOwnUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProfileTestSupport.INSTANCE.signIn("alice@example.com", "alice123");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PushCenter.INSTANCE.notifyChannel(app);
        TaobaoRegister.setAgooMsgReceiveService("com.valrinor.android.push.service.MyAgooService");
        // Two pushes with distinct ids, titles and urls, so each notification can be matched to
        // its own url.
        for (String n : new String[] {"1", "2"}) {
            Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", "sender").putExtra("payload",
                    "{\"id\":\"m" + n + "\",\"title\":\"Hi " + n + "\",\"text\":\"A new design\",\"url\":\"valrinor://m.valrinor.com/account_login?x=" + n + "\"}");
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
            Robolectric.buildService(MyAgooService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            Thread.sleep(1100); // a notification's id is its second, so the next one gets its own
        }

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Picks the first push's notification by title; findFirst().get() throws if it is missing.
        // Its url must still end in x=1, so the second push has not replaced the first one's
        // intent.
        Notification first = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Hi 1".equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())).findFirst().get();
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("valrinor://m.valrinor.com/account_login?x=1", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
