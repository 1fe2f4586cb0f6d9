/*
 * Declares the login service contract with a default for every member, so an implementation
 * overrides only what it supports; without an override, ids are empty, the session is invalid,
 * unregistering reports false and other calls do nothing.
 */
package com.talvario.hsloginapi

/**
 * 登录接口
 */
interface IHSLoginApi{
    val sid: String?
        get() {
            return ""
        }
    val uid: String?
        get() {
            return ""
        }

   fun isSessionValid(): Boolean {
        return false
    }

   fun updateHistoryLoginInfo(info: String) {}

    /**
     * 登录
     */
    fun  login(loginCallback: ILoginCallback){

    }

    fun registerLoginStateChangeListener(loginStateChangeListener: ILoginStateChangeListener){

    }

    fun unregisterLoginStateChangeListener(loginStateChangeListener: ILoginStateChangeListener){

    }

    /**
     * 注销解绑
     */
    suspend fun unRegister(): Boolean{
        return false
    }

    /**
     * 检查是否能注销解绑
     */
    suspend fun unRegisterCheck(): Boolean{
        return false
    }



    /**
     * 退出登录
     */
    fun logout(loginCallback: ILoginCallback){

    }
    /**
     * AppLauncher calls this during startup, only in the main process.
     */
    fun init() {}
}
