package com.evrinex.valrinor;

import android.content.DialogInterface;

/** Splash version check, the mandatory update's OK: opens the store and closes the app. */
final class MandatoryUpdateListener implements DialogInterface.OnClickListener {
    private final SplashScreenActivity activity;

    MandatoryUpdateListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onMandatoryExitConfirmed(dialog, which);
    }
}
