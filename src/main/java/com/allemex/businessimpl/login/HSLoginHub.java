/*
 * Wraps every call to the "login" component in static methods, each sending a named action through
 * CCManager, sometimes with an ArrayMap of params. The getters use callDataItem and then cast or
 * compare its result. Login, logout and listener registration pass their callbacks in params under
 * fixed keys. When a listener is registered with a LifecycleOwner, it is unregistered by sending
 * the same params map again once that owner is destroyed.
 */
package com.allemex.businessimpl.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvario.cc.CCManager;

public class HSLoginHub {

    public static void init() {
        CCManager.call("login", "LOGIN_ACTION_INIT", null);
    }

    public static String getSid() {
        return (String) CCManager.callDataItem("login", "LOGIN_ACTION_GET_SID", null, null);
    }

    public static String getUid() {
        return (String) CCManager.callDataItem("login", "LOGIN_ACTION_GET_UID", null, null);
    }

    public static boolean isSessionValid() {
        Object sessionValid = CCManager.callDataItem("login", "LOGIN_ACTION_GET_SESSION_VALID", null, null);
        // Compares by reference with Boolean.TRUE, so a null or non-Boolean result makes the
        // session count as invalid.
        return Boolean.TRUE == sessionValid;
    }

    public static void login() {
        // Sends a null value under the callback key, so no result is reported back.
        login(null);
    }

    public static void login(ILoginCallback loginCallback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("KEY_LOGIN_CALLBACK", loginCallback);
        CCManager.call("login", "LOGIN_ACTION_LOGIN", params);
    }

    public static void logout(ILoginCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("KEY_LOGIN_CALLBACK", callback);

        CCManager.call("login", "LOGIN_ACTION_LOGOUT", params);
    }

    public static void registerLoginStateChangeListener(@Nullable LifecycleOwner owner, @NonNull ILoginStateChangeListener loginStateChangeListener) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("KEY_LOGIN_STATE_CHANGE_LISTENER", loginStateChangeListener);
        CCManager.call("login", "LOGIN_ACTION_REGISTER_LOGIN_STATE_CHANGE", params);
        // With a null owner, no unregister call is made here.
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Reuses the captured params map so the unregister action receives the same
                    // listener instance that was registered.
                    CCManager.call("login", "LOGIN_ACTION_UNREGISTER_LOGIN_STATE_CHANGE", params);
                    // Detaches after the single destroy event, so the unregister action is sent
                    // once.
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public static void updateHistoryLoginInfo(String data) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("KEY_LOGIN_USER_INFO", data);
        CCManager.call("login", "ACTION_UPDATE_LOGIN_INFO", params);
    }

}
