package com.evrinex.valrinor.splash.view;

/** The first-run guide screen, as its presenter sees it. */
public interface GuideView {
    /** Leaves the guide for the home screen. */
    void goToHome();
}
