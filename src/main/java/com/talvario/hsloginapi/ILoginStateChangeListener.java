/*
 * Contract that other modules implement to hear about login success and logout.
 */
package com.talvario.hsloginapi;

/**
 * 描述: 外部模块监听登录事件
 */

public interface ILoginStateChangeListener {
    void onLoginSucceed();

    void onLogout();
}
