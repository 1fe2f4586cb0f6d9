/*
 * Announces login and logout inside the app through LocalBroadcastManager. Only receivers
 * registered in this process for the action strings hs_login_succeed and hs_login_logout get these
 * broadcasts.
 */
package com.talvario.valrinor.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvario.appinfo.AppGlobals;

public class HSLoginBroadcastUtil {

    /**
     * Each call builds a fresh Intent with no extras, so receivers learn only the action.
     */
    public static void sendLoginSucceedBroadcast() {
        Intent intentLoginSuccess = new Intent();
        intentLoginSuccess.setAction("hs_login_succeed");
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).sendBroadcast(intentLoginSuccess);
    }

    public static void sendLogoutBroadcast() {
        Intent intentLogout = new Intent();
        intentLogout.setAction("hs_login_logout");
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).sendBroadcast(intentLogout);
    }
}
