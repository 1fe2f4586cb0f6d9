/*
 * Login result callbacks; every method defaults to a no-op, so implementers override only what
 * they need.
 */
package com.allemex.businessimpl.login;

public interface ILoginCallback {

    default void onLogout() {
    }

    default void onLoginSuccess() {
    }

    default void onLoginFailed() {
    }

    default void onLoginCancel() {
    }

}
