/*
 * Owns the current login session, a single HSSessionInfoBean held in mSession. The bean is
 * mirrored into the MyPref shared preferences, registered with Mtop and set as a sessionKey
 * cookie. init reloads it from preferences, and updateUserInfo replaces it and writes it to all of
 * those places. doLogout clears them all and signs out of the social provider that was used.
 * getSid, getUid, isSessionValid and needLeaseSession all read mSession, which is null after
 * doLogout until init or updateUserInfo runs again.
 */
package com.talvario.valrinor;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.talvario.utils.SharePreferenceUtil;
import com.twitter.sdk.android.core.TwitterCore;

import mtopsdk.mtop.intf.Mtop;

public class HSSessionManager {
    public static HSSessionManager mInstance = null;
    public HSSessionInfoBean mSession;

    public HSSessionInfoBean getSession() {
        return mSession;
    }

    public static HSSessionManager getInstance() {
        if (mInstance == null) {
            synchronized (HSSessionManager.class) {
                if (mInstance == null) {
                    mInstance = new HSSessionManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts with an empty bean so the getters have a session object before init runs.
     */
    public HSSessionManager() {
        mSession = new HSSessionInfoBean();
    }

    /**
     * Recreates the bean if doLogout set it to null, then fills it from MyPref. The defaults are
     * empty strings and 0 for expired, so with no cached keys the sid is empty, isSessionValid is
     * false and needLeaseSession returns false.
     */
    public void init() {
        if (mSession == null) {
            mSession = new HSSessionInfoBean();
        }

        mSession.email = SharePreferenceUtil.getString("MyPref", "email", "");
        mSession.sid = SharePreferenceUtil.getString("MyPref", "session", "");
        mSession.uid = SharePreferenceUtil.getString("MyPref", "uid", "");
        mSession.expired = SharePreferenceUtil.getLong("MyPref", "expired", 0);
        mSession.provider = SharePreferenceUtil.getString("MyPref", "provider", "");
        mSession.modified = SharePreferenceUtil.getString("MyPref", "modified", "");
    }

    /**
     * The history record is written first and includes the password, which is kept only there and
     * never in MyPref. The new bean then replaces mSession before it is cached, registered with
     * Mtop and set as the cookie.
     */
    public void updateUserInfo(HSSessionInfoBean sessionInfoBean) {
        // 更新历史登录信息
        HSHistoryLogin.updateLoginInfo(sessionInfoBean.provider, sessionInfoBean.email, sessionInfoBean.password);

        mSession = sessionInfoBean;
        // 缓存
        cacheSessionInfo(sessionInfoBean);
        // 向mtop注册会话
        registerSessionInfoToMtop(sessionInfoBean.sid, sessionInfoBean.uid);
        // 注册Cookie
        registerCookie(sessionInfoBean.sid);
    }

    /**
     * Clears the old keys first so no value from a previous session remains.
     */
    public final void cacheSessionInfo(HSSessionInfoBean sessionInfoBean) {
        clearSessionInfoCache();
        SharePreferenceUtil.putString("MyPref", "session", sessionInfoBean.sid);
        SharePreferenceUtil.putString("MyPref", "uid", sessionInfoBean.uid);
        SharePreferenceUtil.putString("MyPref", "email", sessionInfoBean.email);
        SharePreferenceUtil.putLong("MyPref", "expired", sessionInfoBean.expired);
        SharePreferenceUtil.putString("MyPref", "provider", sessionInfoBean.provider);
        SharePreferenceUtil.putString("MyPref", "modified", sessionInfoBean.modified);
    }

    /**
     * Removes exactly the six keys that cacheSessionInfo writes and init reads, using one editor
     * committed with apply. Any Throwable is printed and swallowed, so caching and logout carry
     * on.
     */
    public final void clearSessionInfoCache() {
        try {
            SharedPreferences sp = SharePreferenceUtil.getSharedPreference("MyPref");
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("session");
                editor.remove("uid");
                editor.remove("email");
                editor.remove("expired");
                editor.remove("provider");
                editor.remove("modified");
                editor.apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void registerSessionInfoToMtop(String sid, String uid) {
        Mtop.instance(null, AppGlobals.getApplication()).registerSessionInfo(sid, null);
    }

    public final void clearSessionInfoFromMtop() {
        // Removes the session from Mtop; doLogout runs this before clearing the local cache and
        // cookie.
        Mtop.instance(null, AppGlobals.getApplication()).logout();
    }

    public final void registerCookie(String sid) {
        try {
            // The cookie value is sessionKey followed by the sid, set for the .portal.example
            // domain. flush persists it, and any exception is dropped so updateUserInfo still
            // completes.
            String setCookieStr = "sessionKey=" + sid;
            CookieManager.getInstance().setCookie(".portal.example", setCookieStr);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            //ignore
        }
    }

    public final void clearCookie() {
        try {
            // Overwrites the cookie with an empty sessionKey value instead of deleting it.
            CookieManager.getInstance().setCookie(".portal.example", "sessionKey=");
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            //ignore
        }
    }

    public String getSid() {
        if (mSession == null) {
            return "";
        }
        return mSession.sid;
    }

    public String getUid() {
        if (mSession == null) {
            return "";
        }
        return mSession.uid;
    }

    public boolean isSessionValid() {
        if (mSession == null) {
            return false;
        }
        // Expiry is in milliseconds and equality still counts as valid. With expired = 1000, the
        // session is valid at now = 1000 but not at now = 1001.
        return !TextUtils.isEmpty(mSession.sid) && !TextUtils.isEmpty(mSession.uid) && mSession.expired >= System.currentTimeMillis();
    }

    /**
     * False when there is no session (after doLogout) or no sid.
     */
    public boolean needLeaseSession() {
        if (mSession == null || TextUtils.isEmpty(mSession.sid)) {
            return false;
        }
        // Example: with a sid present and expired = 5000, now = 6000 gives true and loginRenew
        // calls doRenew. now = 5000 gives false, matching isSessionValid's treatment of equality.
        return mSession.expired < System.currentTimeMillis();
    }


    /**
     * The provider is read before the session is cleared, so the matching SNS sign-out runs.
     */
    public void doLogout() {
        // A null session or null provider becomes an empty string, which the switch's default
        // branch ignores.
        String provider = mSession != null && mSession.provider != null ? mSession.provider : "";
        clearSessionInfoFromMtop();
        clearSessionInfoCache();
        clearCookie();
        switch (provider) {
            case "google":
                // The Google client is null when Play services were missing at init. signOut runs
                // asynchronously and only its success is logged.
                if (HSLogin.getInstance().getLoginContext().getGoogleSignInClient() != null) {
                    HSLogin.getInstance().getLoginContext().getGoogleSignInClient().signOut()
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Log.v("HSSessionManager", "Google signin logout succeed!");
                                }
                            });
                }
                break;
            case "facebook":
                LoginManager.getInstance().logOut();
                break;
            case "twitter":
                TwitterCore.getInstance().getSessionManager().clearActiveSession();
                break;
            default:
                break;
        }
        // Cleared last, after all other clearing. From then on getSid and getUid return empty
        // strings and isSessionValid returns false.
        mSession = null;
    }
}
