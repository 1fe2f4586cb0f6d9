package com.evrinex.valrinor.presenter;

import android.app.Activity;

/** Keeps the home screen (and the target of its appeal page) while the home gallery runs. */
public class HomeGalleryPresenter {
    private AppealTarget target;
    private Activity activity;

    public void setTarget(AppealTarget target) {
        this.target = target;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }
}
