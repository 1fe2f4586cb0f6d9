/*
 * Keeps the last login's details in the KV store named hs_history_login: a user-info JSON string,
 * the provider type, the email and the password. The password is encrypted with AESUtils before it
 * is written and decrypted on read. The other values are written and returned as given. Each
 * getter passes null as the default for its key.
 */
package com.talvario.valrinor;

import com.talvario.base.KV;
import com.ta.utdid2.android.utils.AESUtils;

//HS历史登录信息
public class HSHistoryLogin {

    public static void updateHistoryLoginUserInfo(String userinfoJson) {
        KV.get("hs_history_login").putString("history_login_user_info", userinfoJson);
    }

    public static void updateLoginInfo(String provider, String email, String password) {
        KV.get("hs_history_login").putString("history_login_type", provider);
        KV.get("hs_history_login").putString("history_login_email", email);
        // A null password is written as null rather than encrypted, which lets
        // clearHistoryLoginInfo blank the key.
        String pwd = password != null ? AESUtils.encrypt(password) : null;
        KV.get("hs_history_login").putString("history_login_password", pwd);
    }

    /**
     * Writes null to all four keys through the two update methods rather than removing them.
     */
    public static void clearHistoryLoginInfo() {
        updateHistoryLoginUserInfo(null);
        updateLoginInfo(null,null,null);
    }

    public static String getHistoryLoginInfo() {
        return KV.get("hs_history_login").getString("history_login_user_info", null);
    }

    public static String getHistoryLoginType() {
        return KV.get("hs_history_login").getString("history_login_type", null);
    }

    public static String getHistoryLoginEmail() {
        return KV.get("hs_history_login").getString("history_login_email", null);
    }

    public static String getHistoryLoginPwd() {
        return AESUtils.decrypt(KV.get("hs_history_login").getString("history_login_password", null));
    }
}
