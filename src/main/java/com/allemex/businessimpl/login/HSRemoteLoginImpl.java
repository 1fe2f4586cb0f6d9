/*
 * Adapts the remote-business login interface to HSLoginHub. Login is delegated with a callback
 * that clears the static isLogining flag and then forwards cancel, success or failure to the given
 * listener, which may be null. Session validity and the sid in the LoginContext are read from
 * HSLoginHub on each call.
 */
package com.allemex.businessimpl.login;

import android.os.Bundle;

import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.onLoginListener;

public class HSRemoteLoginImpl implements IRemoteLoginAdapter {
    public LoginContext loginContext = new LoginContext();
    /**
     * Static, so all instances share it; it is set before the login request is sent and cleared by
     * whichever result callback arrives.
     */
    public static boolean isLogining = false;

    @Override
    public void login(final onLoginListener loginListener, boolean b) {
        isLogining = true;
        HSLoginHub.login(new ILoginCallback() {
            @Override
            public void onLoginCancel() {
                isLogining = false;
                if (loginListener != null) {
                    loginListener.onLoginCancel();
                }
            }

            @Override
            public void onLoginSuccess() {
                isLogining = false;
                if (loginListener != null) {
                    loginListener.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFailed() {
                isLogining = false;
                if (loginListener != null) {
                    loginListener.onLoginFail();
                }
            }

        });
    }

    @Override
    public boolean isSessionValid() {
        return HSLoginHub.isSessionValid();
    }

    @Override
    public LoginContext getLoginContext() {
        // Refreshes the sid on every call but returns the same LoginContext object each time, so
        // holders of it see later values.
        loginContext.sid = HSLoginHub.getSid();
        return loginContext;
    }

    @Override
    public boolean isLogining() {
        return false;
    }

    @Override
    public void setSessionInvalid(Bundle bundle) {

    }
}
