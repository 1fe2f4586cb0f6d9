package com.fenlalia;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * A {@link CharacterStyle} whose foreground color can be changed after
 * it has been created.
 */
public class MutableForegroundColorSpan extends CharacterStyle implements UpdateAppearance {

    public int mColor;

    /**
     * Reads mColor at every draw. setColor triggers no redraw, so the caller must invalidate the
     * view.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
    }

    public void setColor(int color) {
        mColor = color;
    }

}
