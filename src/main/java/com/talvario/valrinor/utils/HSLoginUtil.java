/*
 * Supports the login flow with a Play services check, a logout and a session renewal. doLogout
 * fires the server logout without a callback, then on the main thread broadcasts logout and clears
 * HSSessionManager. doRenew subscribes to the lease request. On a successful reply it rebuilds the
 * session from the returned id, expiry and user id plus the current session's email and provider,
 * stores it, and broadcasts login success. doRenew keeps its subscription in
 * mSessionRenewDisposable and disposes any earlier one before starting.
 */
package com.talvario.valrinor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.talvario.valrinor.HSHistoryLogin;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSRenewBean;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.talvario.valrinor.requests.HSAccountLogoutRequest;
import com.talvario.valrinor.requests.HSSessionRenewRequest;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.utils.MainThreadUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HSLoginUtil {

    /**
     * Returns false for a null context and for every status other than SUCCESS, such as services
     * missing or needing an update, so callers get a plain yes or no.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        if (context == null) {
            return false;
        }
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int statusCode;
        statusCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (statusCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }


    public static Disposable mLogoutDisposable;

    public static void doLogout() {
        @SuppressWarnings("unchecked") HSAccountLogoutRequest logoutRequest = new HSAccountLogoutRequest();
        if (mLogoutDisposable != null) {
            mLogoutDisposable.dispose();
            mLogoutDisposable = null;
        }

        // No callback is passed, so the server reply is ignored and the local logout below does
        // not depend on it.
        TalvarioMtopfit.rawRequest(logoutRequest, null);
        // The logout broadcast goes out before HSSessionManager clears the session, and 200 is
        // passed as the delay argument of runOnMainThread.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                HSLoginBroadcastUtil.sendLogoutBroadcast();
                HSSessionManager.getInstance().doLogout();
            }
        }, 200);
    }

    public static Disposable mSessionRenewDisposable;

    public static void doRenew() {

        @SuppressWarnings("unchecked") HSSessionRenewRequest sessionRenewRequest = new HSSessionRenewRequest();
        // Disposing the previous subscription means only the newest renewal's reply can update the
        // session.
        if (mSessionRenewDisposable != null) {
            mSessionRenewDisposable.dispose();
            mSessionRenewDisposable = null;
        }

        // observeOn moves the callbacks to the main thread, so the session update and broadcast
        // below run there.
        TalvarioMtopRxfit.rawRequest(sessionRenewRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMtopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next doRenew call can cancel this subscription.
                        mSessionRenewDisposable = d;
                    }

                    @Override
                    public void onNext(IMtopResponse value) {
                        // A null reply, missing data or an API failure falls through and leaves
                        // the session as it is.
                        if (value != null && value.getData() != null && value.isApiSuccess()) {
                            // A non-empty errorCode in the data counts as a failure even when the
                            // API call succeeded, so nothing is updated.
                            if (!TextUtils.isEmpty(value.getData().getString("errorCode"))) {
                                return;
                            }
                            try {
                                // The lease fields sit in a nested data object. fastjson turns it
                                // back into a string and maps that onto HSRenewBean.
                                JSONObject jsonObject = value.getData().getJSONObject("data");
                                if (jsonObject != null) {
                                    HSRenewBean renewBean = JSON.parseObject(jsonObject.toJSONString(), HSRenewBean.class);
                                    if (renewBean != null) {
                                        HSSessionInfoBean sessionInfo = new HSSessionInfoBean();
                                        sessionInfo.sid = renewBean.sessionId;
                                        // Long.parseLong throws on a null or non-numeric
                                        // expiredTimestamp such as "abc". The catch below logs it,
                                        // and the session stays unchanged.
                                        sessionInfo.expired = Long.parseLong(renewBean.expiredTimestamp);
                                        sessionInfo.uid = renewBean.userId;
                                        // Email and provider are taken from the current session
                                        // rather than the reply; if getSession returned null, the
                                        // resulting exception is caught below.
                                        sessionInfo.email = HSSessionManager.getInstance().getSession().email;
                                        sessionInfo.provider = HSSessionManager.getInstance().getSession().provider;
                                        // Kept so the renewed session does not wipe the saved history-login password.
                                        sessionInfo.password = HSHistoryLogin.getHistoryLoginPwd();

                                        // The session is updated before the login-succeed
                                        // broadcast, so receivers that read HSSessionManager see
                                        // the renewed values.
                                        HSSessionManager.getInstance().updateUserInfo(sessionInfo);
                                        HSLoginBroadcastUtil.sendLoginSucceedBroadcast();
                                    }
                                }

                            } catch (Throwable e) {
                                // Any failure while parsing or updating, including one thrown by
                                // updateUserInfo, is only logged.
                                Log.v("renew", "login renew failed: "+e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors are only logged; the current session is kept
                        // and no broadcast is sent.
                        Log.v("renew", "login renew failed: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
