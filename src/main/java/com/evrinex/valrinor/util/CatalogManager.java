package com.evrinex.valrinor.util;

import java.security.MessageDigest;

/** Catalogue request helper: signed tokens for the catalogue service. */
public class CatalogManager {
    /** {t, ts}: ts the time in seconds, t the MD5 hex of name, ts and the session. */
    public static String[] getToken(String name) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((name + ts + AppSettings.sessionId).getBytes("UTF-8")))
                sb.append(String.format("%02x", b));
            return new String[]{sb.toString(), ts};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final CatalogManager INSTANCE = new CatalogManager();
    private android.app.ProgressDialog progress;

    public static CatalogManager getInstance() {
        return INSTANCE;
    }

    /** The signed token pair of getToken, for the account service. */
    public static String[] getTokens(String name) {
        return getToken(name);
    }

    /** A blocking progress dialog with the message; replaces one already shown. */
    public void showProgress(android.app.Activity activity, String message, boolean cancelable) {
        hideProgress();
        progress = android.app.ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }
}
