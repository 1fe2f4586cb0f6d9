/*
 * Drives the login, logout and registration screens end to end against LocalServer. Each test
 * first resets the server and logs out through IHSLoginApi. signIn builds the login screen from
 * its route, fills in the e-mail and password and clicks send. The tests then compare the api's
 * session with the session LocalServer holds. The registration test reads the activation code from
 * the server's outbox, activates the account, logs out and signs in again with the new account.
 */
package com.talvario.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.valrinor.activities.HSAccountLoginActivity;
import com.talvario.valrinor.activities.HSRegisterActivity;
import com.valrinor.localserver.LocalServer;
import java.time.Duration;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E-mail login from its route against the server's accounts, logout, and registration. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    private IHSLoginApi api;

    @Before
    public void loggedOut() {
        LocalServer.reset();
        api = ApiCenter.get(IHSLoginApi.class);
        logout(); // the login singletons outlive a test
    }

    private void logout() {
        // All four callbacks are empty; the test only needs the logout to happen and checks its
        // effect afterwards.
        api.logout(new com.talvario.hsloginapi.ILoginCallback() {
            public void onLoginSuccess() { }
            public void onLoginFailed() { }
            public void onLoginCancel() { }
            public void onLogout() { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the session clears 200 ms later
    }

    /**
     * Returns the login screen so the caller can check whether it finished (success) or stayed
     * open with the error hint (failure).
     */
    private Activity signIn(String email, String password) throws InterruptedException {
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"));
        Activity screen = Robolectric.buildActivity(HSAccountLoginActivity.class, route).setup().get();
        ((EditText) screen.findViewById(R.id.editTextUserNameSignIn)).setText(email);
        ((EditText) screen.findViewById(R.id.editTextPasswordSignIn)).setText(password);
        // The click starts the login request; idle gives it time to complete and post its result
        // before the screen is returned.
        screen.findViewById(R.id.btnSendSignIn).performClick();
        idle();
        return screen;
    }

    @Test
    public void accountOfTheServerLogsInAndLogoutEndsTheSession() throws Exception {
        Activity screen = signIn("alice@example.com", "alice123");

        assertTrue(api.isSessionValid());
        assertEquals("u1", api.getUid());
        // The server must map the app's sid to the same user id, u1, that the api reports.
        assertEquals("u1", LocalServer.sessionUser(api.getSid()));
        assertTrue(screen.isFinishing());

        // The sid is kept before logout so the server can be asked afterwards about that session;
        // sessionUser must then return null for it.
        String sid = api.getSid();
        logout();
        assertFalse(api.isSessionValid());
        assertEquals(null, LocalServer.sessionUser(sid));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndKeepsTheUserOut() throws Exception {
        Activity screen = signIn("alice@example.com", "wrong-password");

        assertFalse(api.isSessionValid());
        // A wrong password leaves no session, shows error_hint and keeps the screen open.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_hint).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registeredAndActivatedAccountIsAcceptedByTheNextLogin() throws Exception {
        Activity register = Robolectric.buildActivity(HSRegisterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://m.designapp.example/register"))).setup().get();
        ((EditText) register.findViewById(R.id.editTextFirstName)).setText("Erin");
        ((EditText) register.findViewById(R.id.editTextLastName)).setText("Park");
        ((EditText) register.findViewById(R.id.editTextUserNameSignIn)).setText("erin@example.com");
        ((EditText) register.findViewById(R.id.editTextPasswordSignIn)).setText("erin12345");
        // After this click, the newest outbox entry must carry the activation code read below.
        register.findViewById(R.id.btnRegister).performClick();
        idle();
        JSONArray outbox = new JSONArray(LocalServer.state("outbox"));
        String code = outbox.getJSONObject(outbox.length() - 1).getString("code"); // the e-mail sent to erin
        // The code field and the activate button are looked up through the register screen's own
        // window, not through a separate dialog object.
        View dialog = register.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.editTextCode)).setText(code);
        dialog.findViewById(R.id.btnActivate).performClick();
        idle();
        // Logs out first, so the final session is created by the login below and not left over
        // from registration or activation.
        logout();

        signIn("erin@example.com", "erin12345");

        assertTrue(api.isSessionValid());
        assertEquals(api.getUid(), LocalServer.sessionUser(api.getSid()));
    }

    /**
     * Twenty rounds of draining the main looper, each followed by a 20 ms real sleep, about 400 ms
     * in all, so work finishing on other threads can post back and be run in a later round.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
