package com.evrinex.valrinor.listeners;

import com.evrinex.valrinor.interfaces.FullscreenNumFingersListener;
import com.evrinex.valrinor.interfaces.OnScrollChangedListener;

/**
 * The full screen's pages report to it: a zoom view's finger count (0 none, 1 drag, 2 pinch, 3 tap,
 * 4 double tap) and an article web view's touch-down and scrolling.
 */
public interface FullscreenViewListener extends FullscreenNumFingersListener, OnScrollChangedListener {
    void onTouchStateChanged(int scrollState);

    void onScrollStarted(int scrollY);

    @Override
    default void onNumFingersChanged(int numFingers) {
        onTouchStateChanged(numFingers);
    }

    @Override
    default void onScrollTouchDown(int scrollY) {
        onScrollStarted(scrollY);
    }
}
