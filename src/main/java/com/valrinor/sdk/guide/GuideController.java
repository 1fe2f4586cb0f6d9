package com.valrinor.sdk.guide;

import android.view.View;

/**
 * Marks the view a guide step points at: the target is activated (its highlight state), the
 * previous target released. "whole" says the target is a whole area rather than a single item.
 */
public class GuideController {
    private static final GuideController INSTANCE = new GuideController();
    private View target;
    private boolean whole;

    public static GuideController getInstance() {
        return INSTANCE;
    }

    public void setGuideTarget(boolean whole, View view) {
        if (target != null) target.setActivated(false);
        this.whole = whole;
        target = view;
        if (view != null) view.setActivated(true);
    }

    public void showGuide(View view) {
        setGuideTarget(false, view);
    }

    public View getTarget() {
        return target;
    }

    public boolean isWhole() {
        return whole;
    }
}
