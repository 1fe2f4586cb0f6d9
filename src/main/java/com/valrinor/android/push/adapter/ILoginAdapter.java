/*
 * Abstracts the login state query, alias string and listener registration.
 */
package com.valrinor.android.push.adapter;

public interface ILoginAdapter {

    boolean isLogin();

    String getAlias();

    void addLoginListener(ILoginListener listener);
}
