/*
 * Completes a sign-in from the server's reply. It calls onLoginStart, then parses the user info
 * into the profile held by UserAccountManager. A false parse, or a JSONException (which is
 * logged), ends in onLoginCancel. On success the session is copied to sessionId, the profile is
 * marked logged in, loading is hidden and onLoginComplete is called.
 */
package com.valrinor.talvario.accounts.loginout;

import android.app.Activity;

import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.LogUtils;
import com.valrinor.talvario.accounts.UserAccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;

import org.json.JSONException;
import org.json.JSONObject;

/** Finishes a sign-in: the server's user info goes into the signed-in profile, its session becomes the app's, and the screen is told. */
public class LoginHandler {
    private final LoginView view;

    public LoginHandler(LoginView view) {
        this.view = view;
    }

    public void handleLoginResult(JSONObject result, Activity activity) {
        view.onLoginStart();
        HSProfileData profile = UserAccountManager.getInstance().getProfile();
        try {
            if (!profile.parseUserInfo(result)) {
                view.onLoginCancel();
                return;
            }
        } catch (JSONException e) {
            LogUtils.logException(activity, e);
            view.onLoginCancel();
            return;
        }
        // These steps run only after a successful parse, so a rejected reply leaves the session id
        // and the logged-in flag unchanged.
        AppSettings.sessionId = AppSettings.session;
        profile.setLoggedIn(true);
        view.showLoading(false);
        view.onLoginComplete();
    }
}
