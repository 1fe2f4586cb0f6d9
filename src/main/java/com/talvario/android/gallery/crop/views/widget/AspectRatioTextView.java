package com.talvario.android.gallery.crop.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.android.gallery.crop.model.AspectRatio;

/**
 * Label of one crop ratio choice; holds the ratio (x / y).
 */
public class AspectRatioTextView extends AppCompatTextView {
    private float ratioX = 1, ratioY = 1;

    public AspectRatioTextView(Context context) {
        super(context);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(AspectRatio ratio) {
        ratioX = ratio.getAspectRatioX();
        ratioY = ratio.getAspectRatioY();
        setText(ratio.getAspectRatioTitle());
    }

    /** The ratio x / y; toggleRatio first swaps x and y. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio) {
            float x = ratioX;
            ratioX = ratioY;
            ratioY = x;
            setText((int) ratioX + ":" + (int) ratioY);
        }
        return ratioX / ratioY;
    }
}
