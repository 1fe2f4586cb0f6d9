/*
 * Turns local login broadcasts into ILoginCallback calls: hs_login_succeed maps to onLoginSuccess,
 * hs_login_failed to onLoginFailed and hs_login_logout to onLogout. HSLogin registers it with
 * itself as the callback.
 */
package com.talvario.valrinor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvario.hsloginapi.ILoginCallback;

public class HSLoginReceiver extends BroadcastReceiver {

    public ILoginCallback mCallback;

    public HSLoginReceiver(ILoginCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // A null intent, a null action or any other action string is ignored, since the switch has
        // no default.
        switch (action) {
            case "hs_login_succeed":
                if (mCallback != null) {
                    mCallback.onLoginSuccess();
                }
                break;
            case "hs_login_logout":
                if (mCallback != null) {
                    mCallback.onLogout();
                }
                break;
            case "hs_login_failed":
                if (mCallback != null) {
                    mCallback.onLoginFailed();
                }
                break;
        }
    }
}
