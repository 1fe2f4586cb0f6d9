/*
 * Logs in with remembered credentials for the history login screen. Any failure or activation
 * request clears the stored history and tells the UI to fall back.
 */
package com.talvario.valrinor.presenters

import com.talvario.base.BasePresenter
import com.talvario.valrinor.HSHistoryLogin
import com.talvario.valrinor.HSLogin
import com.talvario.valrinor.ui.IHistoryLogin

class HistoryLoginPresenter : BasePresenter<IHistoryLogin>() {
    suspend fun loginByAccount(mTxtAccount: String?, mTxtPassword: String?) {
        HSLogin.getInstance()
        HSAccountLogin.doLogin(mTxtAccount, mTxtPassword, object : ILoginCallback {
            override fun onLoginSucced() {

            }

            override fun onLoginFailed() {
                onLoginFail()
            }

            override fun toActive() {
                onLoginFail()
            }
        })
    }

    fun onLoginFail() {
        HSHistoryLogin.clearHistoryLoginInfo()
        // ui may be null here, in which case only the stored history is cleared.
        ui?.onFail()
    }
}
