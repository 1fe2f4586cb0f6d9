/*
 * Coordinates app login as a singleton. init registers a local broadcast receiver that routes
 * login results back into this object, builds the Google sign-in context, loads the cached session
 * and renews it if it has expired. login and logout store a one-shot callback and then start the
 * flow, either by navigating to the login page or by calling HSLoginUtil.doLogout. When an outcome
 * arrives through onLoginSuccess, onLoginFailed, onLoginCancel or onLogout, the stored callback
 * runs once and is cleared. Session values come from HSSessionManager, and registered listeners
 * are told about login success and logout.
 */
package com.talvario.valrinor;

import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrinor.hsprofileapi.IHSProfileApi;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.valrinor.utils.HSLoginUtil;
import com.talvario.hsloginapi.ILoginCallback;
import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.taobao.android.nav.Nav;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.List;

public class HSLogin implements ILoginCallback {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile HSLogin mInstance;

    //重复初始化执行判断
    public volatile boolean init;

    /**
     * Holds only the latest caller's callback. A second login or logout before an outcome arrives
     * replaces the first, and the first is then never called.
     */
    public ILoginCallback mLoginCallback = null;
    /**
     * A plain ArrayList: duplicates are kept and notified once per entry, remove drops one
     * occurrence, and null entries are skipped during notification.
     */
    public List<ILoginStateChangeListener> mListeners = new ArrayList<>();
    public HSLoginContext mLoginContext = null;

    public static HSLogin getInstance() {
        if (mInstance == null) {
            synchronized (HSLogin.class) {
                if (mInstance == null) {
                    mInstance = new HSLogin();
                }
            }
        }
        return mInstance;
    }


    /**
     * The unlocked check skips the lock once setup is done. The second check inside the lock stops
     * two threads that both passed the first check from registering the receiver twice.
     */
    public void init() {
        //重复初始化执行判断
        if (init) {
            return;
        }
        synchronized (this) {
            //重复初始化执行判断
            if (init) {
                return;
            }
            registerLoginReceiver();
            mLoginContext = new HSLoginContext();

            // The session must be loaded from preferences before loginRenew, which decides from
            // the sid and expiry whether to renew.
            HSSessionManager.getInstance().init();
            loginRenew();

            // Set only after all setup has run, so a thread that reads it as true also sees
            // mLoginContext assigned.
            init = true;
            ApiCenter.get(IHSProfileApi.class).logUser();
        }
    }

    public final void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("hs_login_succeed");
        intentFilter.addAction("hs_login_failed");
        intentFilter.addAction("hs_login_logout");
        // The receiver calls back into this instance, so broadcast results reach the callback
        // methods below. LocalBroadcastManager delivers only broadcasts sent inside this app's
        // process.
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).registerReceiver(new HSLoginReceiver(this), intentFilter);
    }


    public void login(ILoginCallback callback) {
        login(null, callback);
    }

    /**
     * The result is not returned here. It comes later as a broadcast that HSLoginReceiver turns
     * into onLoginSuccess or onLoginFailed on this object.
     */
    public void login(Bundle options, ILoginCallback callback) {
        mLoginCallback = callback;

        ContextWrapper context = ActivityHelper.getCurrentActivity();
        if (context == null) {//ActivityHelper.getCurrentActivity()有可能返回null
            context = AppGlobals.getApplication();
        }

        // options is null when this is called through login(callback).
        Nav.from(context).withExtras(options).toUri("portalapp://m.portal.example/login_portal");
    }


    public void logout() {
        logout(null);
    }

    /**
     * The callback fires when onLogout arrives, for example from an hs_login_logout broadcast.
     */
    public void logout(ILoginCallback callback) {
        mLoginCallback = callback;
        HSLoginUtil.doLogout();
    }

    /**
     * Renews only when a cached sid exists and its expiry time has passed, as decided by
     * needLeaseSession.
     */
    public void loginRenew() {
        if (HSSessionManager.getInstance().needLeaseSession()){
            HSLoginUtil.doRenew();
        }
    }

    public String getSid() {
        return HSSessionManager.getInstance().getSid();
    }

    public String getUid() {
        return HSSessionManager.getInstance().getUid();
    }

    public boolean isSessionValid(){
        return HSSessionManager.getInstance().isSessionValid();
    }

    public void registerLoginListener(ILoginStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void unregisterLoginListener(ILoginStateChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onLoginSuccess() {
        ApiCenter.get(IHSProfileApi.class).logUser();
        if (mLoginCallback != null) {  //登录成功回调
            mLoginCallback.onLoginSuccess();
            mLoginCallback = null;
        }
        //ut登陆搜集
        UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("user_id", getUid());
        UTAnalytics.getInstance().updateUserAccount("", getUid());
        //通知登录监听：登录成功
        for (ILoginStateChangeListener listener : mListeners) {
            if (listener != null) {
                listener.onLoginSucceed();
            }
        }
    }

    @Override
    public void onLoginCancel() {
        if (mLoginCallback != null) {   //取消登录回调
            mLoginCallback.onLoginCancel();
            mLoginCallback = null;
        }
    }

    @Override
    public void onLoginFailed() {
        if (mLoginCallback != null) {  //登录失败回调
            mLoginCallback.onLoginFailed();
            mLoginCallback = null;
        }
    }

    @Override
    public void onLogout() {
        // Cleared after use like the other outcomes, so it does not fire again on a later logout.
        if (mLoginCallback != null) {
            mLoginCallback.onLogout();
            mLoginCallback = null;
        }
        //通知登录监听：登出
        for (ILoginStateChangeListener listener : mListeners) {
            if (listener != null) {
                listener.onLogout();
            }
        }
    }

    /**
     * Null until init has run, because mLoginContext is assigned there.
     */
    public HSLoginContext getLoginContext() {
        return mLoginContext;
    }
}
