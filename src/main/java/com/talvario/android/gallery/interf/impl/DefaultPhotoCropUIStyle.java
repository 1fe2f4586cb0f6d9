/*
 * Supplies the default crop overlay style as a singleton. The defaults are a rectangular crop box
 * inset from the screen edges, a dark translucent mask outside it and a white frame. The grid is
 * switched off, with zero rows and columns. cropOverlayInset builds a new Rect on each call, so a
 * caller may change it without affecting others. Sizes pass through Utils.dip2px.
 */
package com.talvario.android.gallery.interf.impl;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.interf.IPhotoCropUIStyle;
import com.talvario.android.gallery.utils.Utils;

/**
 * 默认裁剪UI样式
 *
 */
public class DefaultPhotoCropUIStyle implements IPhotoCropUIStyle {

    public static class InstanceHolder {
        public static final DefaultPhotoCropUIStyle INSTANCE = new DefaultPhotoCropUIStyle();
    }

    public static DefaultPhotoCropUIStyle getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DefaultPhotoCropUIStyle() {

    }

    @Override
    public @NonNull
    Rect cropOverlayInset() {
        // Rect takes left, top, right, bottom, so the sides get 12 and the top and bottom get 78
        // before conversion.
        return new Rect(Utils.dip2px(12), Utils.dip2px(78), Utils.dip2px(12), Utils.dip2px(78));
    }

    @Override
    public @NonNull
    CropOverlayShape cropOverlayShape() {
        return CropOverlayShape.Rect;
    }

    @Override
    public int cropOverlayColor() {
        return 0xCC000000;
    }

    @Override
    public boolean cropOverlayFrameEnable() {
        return true;
    }

    @Override
    public int cropOverlayFrameStrokeSize() {
        return Utils.dip2px(2);
    }

    @Override
    public int cropOverlayFrameStrokeColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int cropOverlayGridColumnCount() {
        return 0;
    }

    @Override
    public boolean cropOverlayGridEnable() {
        // The grid is off, which agrees with the zero row and column counts above.
        return false;
    }

    @Override
    public int cropOverlayGridRowCount() {
        return 0;
    }

    @Override
    public int cropOverlayGridStrokeColor() {
        return 0xCCFFFFFF;
    }

    @Override
    public int cropOverlayGridStrokeSize() {
        return Utils.dip2px(1);
    }


}
