/*
 * Receives login and logout events after registration through HSLoginHub.
 */
package com.allemex.businessimpl.login;

public interface ILoginStateChangeListener {

    void onLoginSucceed();

    void onLogout();
}
