package com.evrinex.valrinor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose image changes don't ask the list row for a new layout. */
public class NoLayoutRequestImageView extends ImageView {
    public boolean mSettingImage;

    public NoLayoutRequestImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable d) {
        mSettingImage = true;
        super.setImageDrawable(d);
        mSettingImage = false;
    }

    @Override
    public void requestLayout() {
        if (!mSettingImage) super.requestLayout();
    }
}
