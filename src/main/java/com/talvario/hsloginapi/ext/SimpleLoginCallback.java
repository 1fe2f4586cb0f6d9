/*
 * Login callback whose four methods all default to empty bodies, so an implementer overrides only
 * the events it cares about, as the network login bridge does.
 */
package com.talvario.hsloginapi.ext;

import com.talvario.hsloginapi.ILoginCallback;

/**
 * 描述:登录回调的空实现，按需覆写
 */
public interface SimpleLoginCallback extends ILoginCallback {

    @Override
    default void onLoginSuccess() {
    }

    @Override
    default void onLoginCancel() {
    }

    @Override
    default void onLoginFailed() {
    }

    @Override
    default  void onLogout() {
    }
}
