/*
 * Gates a save behind login: prepareSave calls the save listener straight away when the session is
 * valid, and otherwise starts login with this object as the callback and records an analytics
 * event. When login succeeds, onLoginSuccess calls the same listener, so both paths end in
 * onPrepareSave. setHandler has to run first, or no listener is set and nothing is called.
 */
package com.valrinor.talvario.document.actions;

import android.content.Context;

import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;

public class HSActionDocumentContentSaver extends HSAction implements SimpleLoginCallback {

    public interface IDocumentContentSaveListener {
        void onPrepareSave();
    }

    public IDocumentContentSaveListener mSaveListener = null;

    public void setHandler(IDocumentContentSaveListener actionCompletedRun, Runnable failureRun) {
        mSaveListener = actionCompletedRun;

        // The failure runnable goes to the HSAction base class together with a null first
        // argument, and the save listener is kept here.
        preAction(null, failureRun);
    }

    public void prepareSave(Context context) {

        // with a valid session go on to save, otherwise ask the user to log in first
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            if (mSaveListener != null) {
                mSaveListener.onPrepareSave();
            }
        } else {

            // This object is the login callback, so the save goes on in onLoginSuccess and not on
            // this path.
            ApiCenter.get(IHSLoginApi.class).login(this);

            V1AnalyticsUtils.trackEvent("Sign_Up_Screen", "Click_Origin", "Save_Design");
        }

    }

    @Override
    public void onLoginSuccess() {
        if (mSaveListener != null) {
            mSaveListener.onPrepareSave();
        }
    }

}
