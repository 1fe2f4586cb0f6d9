package com.valrinor.sdk.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Joins a page to the translation kit: the page attached last gets the kit's guide call, which
 * tells it to show how translating works.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public interface OnGuideListener {
        void onGuide();
    }

    private WeakReference<Activity> page = new WeakReference<>(null);
    private OnGuideListener guideListener;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        page = new WeakReference<>(activity);
    }

    public void setOnGuideListener(OnGuideListener listener) {
        guideListener = listener;
    }
}
