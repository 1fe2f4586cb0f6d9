package com.evrinex.valrinor.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evrinex.valrinor.R;

import org.json.JSONException;
import org.json.JSONObject;

/** The SSO screens' shared progress dialog, the old servers' success code and the client secret sent with SSO calls. */
public class CommonUtils {
    private static final CommonUtils instance = new CommonUtils();
    /** The old servers answer "er" = "-1" when a call went well. */
    public static final String SUCCESS_CODE = "-1";
    private ProgressDialog progress;

    public static CommonUtils getInstance() {
        return instance;
    }

    public void showProgress(Activity activity) {
        hideProgress();
        if (!activity.isFinishing()) progress = ProgressDialog.show(activity, null, activity.getString(R.string.sso_waiting));
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    public boolean isSuccess(String er) {
        return SUCCESS_CODE.equals(er);
    }

    /** The app's client credentials by name ("secret": the key the SSO host knows this client by). */
    public static String getSecret(String name) {
        return "secret".equals(name) ? "valrinor-android" : null;
    }

    public static void appendSecret(JSONObject json, String secret) {
        try {
            json.put("secret", secret);
        } catch (JSONException e) {
            LogUtils.logException("CommonUtils", e);
        }
    }
}
