/*
 * Drives the old sign-in screen from its pre-sign-up panel to the e-mail form and signs in with a
 * seed account against LocalServer. First it sets up the globals and the application object by
 * hand, clears the stored address and puts the session fields into their signed-out value. The
 * address is typed with spaces around it, and the value that PrefsUtils keeps afterwards is
 * expected to be the trimmed one. The session fields get the same value again at the end, so a
 * session made by this sign-in does not carry into later tests.
 */
package com.valrinor.talvario.accounts.loginout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.PrefsUtils;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The old sign-in screen: the pre-sign-in panel opens the e-mail form, whose sign-in with a seed account closes the screen and keeps the address. */
@RunWith(RobolectricTestRunner.class)
public class OldSocialSignInTest {
    @Test
    public void emailSignInWithASeedAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        new com.evrinex.valrinor.ValriNorApplication(app);
        PrefsUtils.put("email_address", "");
        // The fields are assigned right to left, so both sessionId and session hold "-1" before
        // the screen is built.
        AppSettings.sessionId = AppSettings.session = "-1";
        ActivityController<SocialSignInActivity> controller = Robolectric.buildActivity(SocialSignInActivity.class, new Intent(app, SocialSignInActivity.class)).setup();
        SocialSignInActivity screen = controller.get();
        // The submit button is looked up at the start. The form that holds it, signInView, is
        // still GONE until the panel button is clicked.
        View form = screen.findViewById(R.id.btnSendSignIn);
        assertEquals(View.GONE, screen.signInView.getVisibility());

        screen.findViewById(R.id.btnOpenSignInFromPreSignUp).performClick();
        // Runs the tasks that the panel click posted before the form fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editTextUserNameSignIn)).setText(" alice@example.com ");
        ((EditText) screen.findViewById(R.id.editTextPasswordSignIn)).setText("alice123");
        form.performClick();
        // Sign-in finishes off the main looper, so the loop polls up to 100 times, 30 ms apart
        // (about 3 s), and stops as soon as the screen starts finishing.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // The stored address is the typed one with its leading and trailing spaces removed.
        assertEquals("alice@example.com", PrefsUtils.get("email_address", ""));
        // Takes the activity through the rest of its lifecycle before the session fields are put
        // back.
        controller.pause().stop().destroy();
        AppSettings.sessionId = AppSettings.session = "-1";
    }
}
