package com.evrinex.valrinor;

import android.content.DialogInterface;

/** Splash version check, the optional update's Later: start goes on. */
final class UpdateLaterListener implements DialogInterface.OnClickListener {
    private final SplashScreenActivity activity;

    UpdateLaterListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onUpdateLaterClicked(dialog, which);
    }
}
