package com.evrinex.valrinor.splash.presenter;

import com.evrinex.valrinor.splash.view.GuideView;

/** Guide logic: the start button of the last page (or skip on any page) ends the guide. */
public class GuidePresenter {
    private final GuideView view;

    public GuidePresenter(GuideView view) {
        this.view = view;
    }

    public void onStartClick() {
        view.goToHome();
    }
}
