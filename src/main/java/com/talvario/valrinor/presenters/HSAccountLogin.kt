/*
 * Signs in with email and password and reports the outcome through an ILoginCallback. doLogin
 * sends the request while a loading dialog is shown. On an API success with data, it parses the
 * payload, records an analytics event and stores a session built from the response plus the given
 * credentials, then notifies the callback and broadcasts the login. Bad or empty responses and
 * parse errors call onLoginFailed. Thrown request errors are routed through
 * HSRemoteExceptionHandler, whose error code picks a toast, toActive or onLoginFailed.
 */
package com.talvario.valrinor.presenters

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.R
import com.allemex.businessimpl.common.HSRemoteExceptionHandler
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.talvario.android.network.sendRaw
import com.talvario.appinfo.AppGlobals
import com.talvario.commonview.CommonWidgetManager
import com.talvario.valrinor.HSSessionManager
import com.talvario.valrinor.beans.HSAccountLoginBean
import com.talvario.valrinor.beans.HSSessionInfoBean
import com.talvario.valrinor.requests.HSAccountLoginRequest
import com.talvario.valrinor.utils.HSLoginBroadcastUtil
import mtopsdk.mtop.util.ErrorConstant

object HSAccountLogin {
    @JvmStatic
    suspend fun doLogin(account: String?, password: String?, iLoginCallback: ILoginCallback?) {

        val request = HSAccountLoginRequest()
        request.email = account
        request.password = password

        HSLoadingDialog.show()
        // The loading dialog is hidden on every exit path, including the early return below
        try {
            runCatching {
                val response = request.sendRaw()

                // With no callback, the request is still sent but its result is dropped. This
                // returns from doLogin itself, not just from runCatching.
                if (iLoginCallback == null) return
                if (response.data != null && response.isApiSuccess) {
                    var loginBean: HSAccountLoginBean? = null
                    // Any Throwable from parsing or from the steps below, including the callbacks
                    // and the broadcast, is caught here and ends in onLoginFailed, so it never
                    // reaches onFailure.
                    try {
                        loginBean = JSON.parseObject(
                            response.data.toJSONString(),
                            HSAccountLoginBean::class.java
                        )

                        if (loginBean != null) {
                            val params: MutableMap<String, String> = HashMap()
                            params["platform_id"] = "email"
                            AnalyticsUtils.getInstance().trackEvent(
                                "sign_page",
                                "sign_in",
                                1007,
                                params
                            )
                            val userInfoBean = HSSessionInfoBean()
                            userInfoBean.sid = loginBean.session
                            userInfoBean.expired = loginBean.expired.toLong()
                            userInfoBean.uid = loginBean.user.uid
                            userInfoBean.email = account
                            userInfoBean.provider = "email"
                            userInfoBean.password = password
                            userInfoBean.modified = loginBean.user.modified
                            // The session is updated before the callback and the broadcast, so
                            // anything they trigger that reads the session sees the new user.
                            HSSessionManager.getInstance().updateUserInfo(userInfoBean)
                            iLoginCallback.onLoginSucced()
                            HSLoginBroadcastUtil.sendLoginSucceedBroadcast()
                        } else {
                            iLoginCallback.onLoginFailed()
                        }
                    } catch (e: Throwable) {
                        iLoginCallback.onLoginFailed()
                    }
                } else {
                    iLoginCallback.onLoginFailed()
                }
            }.onFailure { throwable ->
                if (iLoginCallback != null) {
                    HSRemoteExceptionHandler.getInstance().handleException(throwable) { code: String ->
                        if (ErrorConstant.isNetworkError(code)) {
                            CommonWidgetManager.defaultToastKit()
                                .showShort(AppGlobals.getApplication().getString(R.string.common_error_no_connection))
                            true
                        } else if (ErrorConstant.isExpiredRequest(code) || "FAIL_SYS_SERVICE_TIMEOUT" == code) {
                            HSToast.showShort(R.string.common_error_server_wrong_try_again)
                            true
                        } else if ("100008" == code) {
                            iLoginCallback.toActive()
                            true
                        } else if ("10" == code) {
                            HSToast.showShort(com.talvario.valrinor.R.string.account_locked)
                            iLoginCallback.onLoginFailed()
                            true
                        } else {
                            iLoginCallback.onLoginFailed()
                            true
                        }
                    }
                }
            }
        } finally {
            HSLoadingDialog.hide()
        }
    }
}
