/*
 * Backs the account login screen: it requests a password-reset email and delegates sign-in to
 * HSAccountLogin, passing the UI itself as the callback.
 */
package com.talvario.valrinor.presenters

import com.allemex.businessimpl.common.HSRemoteExceptionHandler
import com.talvario.android.network.sendRaw
import com.talvario.base.BasePresenter
import com.talvario.valrinor.beans.HSForgetPasswordVO
import com.talvario.valrinor.requests.HSForgetPasswordRequest
import com.talvario.valrinor.ui.HSAccountLoginUI

class HSAccountLoginPresenter : BasePresenter<HSAccountLoginUI>() {

    companion object {

    }


    suspend fun doForgetPassword(forgetPasswordVO: HSForgetPasswordVO) {
        val forgetPasswordRequest = HSForgetPasswordRequest()
        forgetPasswordRequest.email = forgetPasswordVO.email
        runCatching {
            val response = forgetPasswordRequest.sendRaw()
            // Missing data or a non-success flag both report failure. An exception instead goes to
            // the shared handler with no callback, so the UI receives neither result.
            if (response.data == null || !response.isApiSuccess) {
                ui.onResetPwdFailed("")
            } else {
                ui.onResetPwdSucceed()
            }
        }.onFailure { throwable ->
            HSRemoteExceptionHandler.getInstance().handleException(throwable, null)
        }
    }

    suspend fun doLogin(mTxtAccount: String?, mTxtPassword: String?) {
        // ui is passed as the ILoginCallback, so HSAccountLoginUI must implement it.
        HSAccountLogin.doLogin(mTxtAccount, mTxtPassword, ui)
    }
}
