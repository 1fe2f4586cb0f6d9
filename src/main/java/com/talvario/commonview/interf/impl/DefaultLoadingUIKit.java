/*
 * Builds an indeterminate Material circular progress indicator, centered in a FrameLayout and
 * colored from the constructor argument, and shows or hides it on start and stop.
 */
package com.talvario.commonview.interf.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talvario.commonview.interf.ILoadingUIKit;

public class DefaultLoadingUIKit implements ILoadingUIKit {

    public CircularProgressIndicator progressBar;
    public FrameLayout container;
    /**
     * The only constructor always assigns this field, so the initializer value is always replaced.
     */
    @ColorInt
    public int color = 0xFF212121;

    public DefaultLoadingUIKit(@ColorInt int color) {
        this.color = color;
    }

    @Override
    public void startLoading() {
        // Does nothing until a getView call has created the indicator; stopLoading behaves the
        // same way.
        if (progressBar != null) {
            progressBar.show();
        }
    }

    @Override
    public void stopLoading() {
        if (progressBar != null) {
            progressBar.hide();
        }
    }

    @Override
    public View getView(Context context) {
        // Whichever getView overload runs first builds the indicator and keeps it. The other
        // overload then reuses it, so the size from w and h applies only if the sized overload is
        // called first.
        if (progressBar == null) {
            progressBar = new CircularProgressIndicator(context);
            progressBar.setIndicatorColor(color);
            progressBar.setIndeterminate(true);
            // A corner radius of half the track thickness fully rounds the track ends.
            progressBar.setTrackCornerRadius(progressBar.getTrackThickness() / 2);
        }
        if (container == null) {
            container = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            container.addView(progressBar, lp);
        }
        return container;
    }

    @Override
    public View getView(Context context, int w, int h) {
        // For example, w = 100 and h = 60 give size 80 and a track thickness of 8. Integer
        // division truncates, so any size below 10 gives a thickness of 0.
        int size = (w + h) / 2;
        if (progressBar == null) {
            progressBar = new CircularProgressIndicator(context);
            progressBar.setIndicatorColor(color);
            progressBar.setIndeterminate(true);
            progressBar.setIndicatorSize(size);
            progressBar.setTrackThickness(size / 10);
            progressBar.setTrackCornerRadius(progressBar.getTrackThickness() / 2);
        }
        if (container == null) {
            container = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            container.addView(progressBar, lp);
        }
        return container;
    }
}
