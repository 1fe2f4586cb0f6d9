/*
 * Adapts the IHSLoginApi interface by forwarding each call to the HSLogin singleton,
 * HSHistoryLogin or HSAccountDelete. The suspend deletion calls inherit their loading dialogs and
 * error prompts.
 */
package com.talvario.valrinor

import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ILoginCallback
import com.talvario.hsloginapi.ILoginStateChangeListener

class HSLoginApiImpl : IHSLoginApi {

    override fun init() {
        HSLogin.getInstance().init()
    }

    override val sid: String?
        get() = HSLogin.getInstance().getSid()

    override val uid: String?
        get() = HSLogin.getInstance().getUid()

    override fun isSessionValid(): Boolean {
        return HSLogin.getInstance().isSessionValid()
    }

    override fun login(loginCallback: ILoginCallback) {
        return HSLogin.getInstance().login(loginCallback)
    }

    override fun logout(loginCallback: ILoginCallback) {
        return HSLogin.getInstance().logout(loginCallback)
    }

    override fun registerLoginStateChangeListener(loginStateChangeListener: ILoginStateChangeListener) {
        HSLogin.getInstance().registerLoginListener(loginStateChangeListener)
    }

    override fun unregisterLoginStateChangeListener(loginStateChangeListener: ILoginStateChangeListener) {
        HSLogin.getInstance().unregisterLoginListener(loginStateChangeListener)
    }

    /**
     * History is updated through HSHistoryLogin, not through the HSLogin session.
     */
    override fun updateHistoryLoginInfo(info: String) {
        HSHistoryLogin.updateHistoryLoginUserInfo(info)
    }

    override suspend fun unRegisterCheck(): Boolean {
        return HSAccountDelete.unRegisterCheck()
    }

    override suspend fun unRegister(): Boolean {
        return HSAccountDelete.unRegister()
    }
}
