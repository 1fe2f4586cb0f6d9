/*
 * Lets the host report whether a user is signed in and start a login.
 */
package com.talvario.designerdxc.core.adapter;

public interface ILoginAdapter {

    boolean isLogin();

    void login();
}
