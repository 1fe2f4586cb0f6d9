/*
 * Drives the old sign-in screen. The static start hands a pending action to AccountManager and
 * opens the login module's login. loginWithEmail runs the account login in a coroutine and moves
 * the view through the prepared, progress and close steps. The remaining sign-in methods only hide
 * the progress.
 */
package com.valrinor.talvario.accounts.loginout;

import android.content.Context;

import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.valrinor.presenters.HSAccountLogin;
import com.talvario.valrinor.presenters.ILoginCallback;
import com.valrinor.talvario.accounts.AccountManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Signs the user in for the old sign-in screen: e-mail through the login module's account login;
 * Facebook, Google and WeChat are not available here and end as cancelled.
 */
public class SignInPresenter {
    private final SignInView view;

    public SignInPresenter(SignInView view) {
        this.view = view;
    }

    /** Opens the app's sign-in; the login listeners get pendingAction when it succeeds. */
    public static void start(Context context, int pendingAction) {
        // Stored before login begins, so AccountManager's login-state listener can pass it to each
        // LoginStateListener on success and then reset it to -1.
        AccountManager.getInstance().setPendingAction(pendingAction);
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        // With no login module registered, nothing opens and the pending action stays set.
        if (api != null) api.login(new com.talvario.hsloginapi.ILoginCallback() {
            @Override public void onLoginSuccess() { }
            @Override public void onLoginFailed() { }
            // A cancelled login clears the action, so a later, unrelated sign-in does not carry
            // it.
            @Override public void onLoginCancel() { AccountManager.getInstance().setPendingAction(-1); }
            @Override public void onLogout() { }
        });
    }

    public static void showLoginGuide(Context context, int pendingAction) {
        start(context, pendingAction);
    }

    public void loginWithEmail(String email, String password) {
        view.onLoginPrepared();
        view.showProgress(true);
        // Only success saves the e-mail and closes the view; failure and the activation case just
        // hide progress.
        ILoginCallback callback = new ILoginCallback() {
            @Override
            public void onLoginSucced() {
                view.showProgress(false);
                view.saveEmailAddress();
                view.closeView();
            }

            @Override
            public void onLoginFailed() {
                view.showProgress(false);
            }

            @Override
            public void toActive() {
                view.showProgress(false);
            }
        };
        // Launches on the main dispatcher; doLogin is called from Java with the coroutine's
        // continuation as its last argument.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> HSAccountLogin.doLogin(email, password, callback, continuation));
    }

    public void loginWithFacebook(String token) {
        cancelled();
    }

    public void loginWithGoogle(String authCode) {
        cancelled();
    }

    public void handleAuthEvent(String code) {
        cancelled();
    }

    private void cancelled() {
        view.showProgress(false);
    }
}
