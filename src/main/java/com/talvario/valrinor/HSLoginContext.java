/*
 * Builds the Google sign-in client once, at construction, if Google Play services are available on
 * the device. The client asks for the user's email, an ID token and a server auth code for the
 * server id held in string resources, plus the Drive app-data scope. Without Play services the
 * client stays null, and HSSessionManager.doLogout checks for null before signing out.
 */
package com.talvario.valrinor;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.utils.HSLoginUtil;

public class HSLoginContext {
    public GoogleSignInClient mGoogleSignInClient;

    public HSLoginContext() {
        init();
    }

    public void init() {
        initGoogleLogin();
    }

    public final void initGoogleLogin() {
        if (HSLoginUtil.isGooglePlayServicesAvailable(AppGlobals.getApplication())) {
            String serverId = AppGlobals.getApplication().getString(R.string.google_login_server_id);
            GoogleSignInOptions.Builder signInOptionBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                    .requestServerAuthCode(serverId)
                    .requestEmail()
                    .requestIdToken(serverId);
            GoogleSignInOptions gso = signInOptionBuilder.build();
            mGoogleSignInClient = GoogleSignIn.getClient(AppGlobals.getApplication(), gso);
        }
    }

    public GoogleSignInClient getGoogleSignInClient() {
        return mGoogleSignInClient;
    }
}
