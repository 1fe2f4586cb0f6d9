/*
 * Walks the phone sign-in screens end to end against the local server: sign-up by SMS code,
 * setting a password and logging in, then a password reset by a second SMS code, the agreement
 * screen, and the WX entry activity turning an auth reply into an AuthEvent. Each screen is
 * reached by taking the intent the previous one queued and building that activity from it, and
 * each test's assertions read the server's state as JSON.
 */
package com.evrinex.valrinor.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.SsoConstants;
import com.evrinex.valrinor.wxapi.WXEntryActivity;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.event.AuthEvent;
import com.valrinor.localserver.LocalServer;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The old app's phone sign-in: sign-up with an SMS code, password, login against the SSO host; the agreement; the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
public class SsoPhoneLoginTest {
    private static final String PHONE = "13812345678";

    @Before
    public void freshServer() {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        // Points the SSO host at the local server and puts both session fields back to the same
        // "-1" value before each test.
        AppSettings.ssoHost = LocalServer.httpBase();
        AppSettings.sessionId = AppSettings.session = "-1";
        // Clears the static countdown flag, which an earlier test's SMS request could leave set.
        SsoConstants.isCountingDown = false;
        // the plist the start screen saves names the SSO login url
        AppUtils.savePlist(RuntimeEnvironment.getApplication(), "{\"plist\":{\"urls\":{\"sso_login_url\":\"/sso/v1/app/login\"}}}");
        // Runs every AsyncTask inline on the calling thread, so a click's network work has
        // finished by the time click() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Takes the next started intent, asserts its target class and builds that activity from the
     * same intent, so its extras carry over from the previous screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpWithSmsCodeThenLogIn() throws Exception {
        Activity welcome = Robolectric.buildActivity(LoginWelcomeActivity.class).setup().get();
        click(welcome, R.id.sso_wel_register);
        RegisterActivity register = next(welcome, RegisterActivity.class);
        type(register, R.id.edt_register_cellphone_number, PHONE);
        click(register, R.id.btn_get_register_sms_code);

        // The first entry in the server's "sms" list is the code just sent for this sign-up.
        JSONObject sms = new JSONArray(LocalServer.state("sms")).getJSONObject(0);
        assertEquals(PHONE, sms.getString("mobile"));
        AuthSmsCodeActivity auth = next(register, AuthSmsCodeActivity.class);
        // The screen shows a +86 prefix with the middle four digits masked, keeping the first
        // three and last four digits of PHONE.
        assertEquals("+86 138****5678", ((TextView) auth.findViewById(R.id.trim_cellphone_number)).getText().toString());
        type(auth, R.id.auth_sms_code, sms.getString("code"));
        click(auth, R.id.auth_sms_commit);

        SetPasswordActivity setPassword = next(auth, SetPasswordActivity.class);
        type(setPassword, R.id.edt_sso_password, "secret88");
        click(setPassword, R.id.btn_sso_set_password);
        JSONObject user = null;
        // Re-reads the users on every pass and keeps the last one with PHONE; if none matches,
        // user stays null and the next line fails.
        for (int i = 0; i < new JSONArray(LocalServer.state("users")).length(); i++) {
            JSONObject u = new JSONArray(LocalServer.state("users")).getJSONObject(i);
            if (PHONE.equals(u.optString("mobile"))) user = u;
        }
        assertEquals("secret88", user.getString("password"));

        LoginActivity login = next(setPassword, LoginActivity.class);
        type(login, R.id.sso_edt_username, PHONE);
        type(login, R.id.sso_edt_password, "secret88");
        click(login, R.id.btn_login);

        // Logging in must leave AppSettings.sessionId mapped on the server to the new user's id.
        assertEquals(user.getString("id"), LocalServer.sessionUser(AppSettings.sessionId));
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        // Registers the account directly over REST, so the reset code sent later is the second
        // "sms" entry, at index 1.
        LocalServer.rest("POST /sso/v1/register/sms", "{\"mobile\":\"" + PHONE + "\"}");
        String first = new JSONArray(LocalServer.state("sms")).getJSONObject(0).getString("code");
        LocalServer.rest("POST /sso/v1/register", "{\"mobile\":\"" + PHONE + "\",\"cleartextPassword\":\"old12345\",\"smsCode\":\"" + first + "\"}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_retrieve_password);
        GetSmsCodeActivity getSms = next(login, GetSmsCodeActivity.class);
        type(getSms, R.id.edt_cellphone_number, PHONE);
        click(getSms, R.id.btn_retrieve_password);
        JSONObject sms = new JSONArray(LocalServer.state("sms")).getJSONObject(1);
        assertEquals("reset", sms.getString("purpose"));

        AuthSmsCodeActivity auth = next(getSms, AuthSmsCodeActivity.class);
        type(auth, R.id.auth_sms_code, sms.getString("code"));
        click(auth, R.id.auth_sms_commit);
        SetPasswordActivity reset = next(auth, SetPasswordActivity.class);
        type(reset, R.id.edt_sso_password, "new12345");
        click(reset, R.id.btn_sso_set_password);

        next(reset, LoginActivity.class);
        JSONArray users = new JSONArray(LocalServer.state("users"));
        // Assumes the account registered above is the last user in the server's list.
        assertEquals("new12345", users.getJSONObject(users.length() - 1).getString("password"));
    }

    @Test
    public void licenceShowsTheAgreement() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.txt_sso_license);
        LicenceActivity licence = next(register, LicenceActivity.class);
        assertEquals("User Agreement", ((TextView) licence.findViewById(R.id.sso_licence_title)).getText().toString());
        assertTrue(((TextView) licence.findViewById(R.id.txt_sso_license_value)).getText().toString().startsWith("1. By signing up with your phone number"));
    }

    public static class Auths {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(AuthEvent e) { codes.add(e.data); }
    }

    @Test
    public void weChatAuthReplyPostsItsCode() {
        Auths auths = new Auths();
        EventBus.getDefault().register(auths);
        Bundle reply = new Bundle();
        // Fills the extras the entry activity reads: the command type, an error code of 0 and the
        // code to pass on.
        reply.putInt("_wxapi_command_type", 1);
        reply.putInt("_wxapi_baseresp_errcode", 0);
        reply.putString("_wxapi_sendauth_resp_token", "wx-code-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(reply);
        // Only create() is run, because the reply is handled and the activity finished within
        // onCreate.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        // Unregistering before asserting keeps the collector off the shared default bus even when
        // the test fails.
        EventBus.getDefault().unregister(auths);
        assertEquals(List.of("wx-code-1"), auths.codes);
        assertTrue(entry.isFinishing());
    }
}
