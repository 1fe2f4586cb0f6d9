package com.evrinex.valrinor;

import android.content.DialogInterface;

/** Splash version check, the optional update's OK: opens the store, then start goes on. */
final class AvailableUpdateListener implements DialogInterface.OnClickListener {
    private final SplashScreenActivity activity;

    AvailableUpdateListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onAvailableUpdateConfirmed(dialog, which);
    }
}
