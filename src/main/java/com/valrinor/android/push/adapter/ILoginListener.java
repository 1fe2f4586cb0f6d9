/*
 * Callback pair notified when a login succeeds or a logout happens.
 */
package com.valrinor.android.push.adapter;

public interface ILoginListener {
    void onLoginSuccess();
    void onLogout();
}
