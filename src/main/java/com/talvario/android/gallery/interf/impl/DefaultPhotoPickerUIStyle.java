/*
 * Supplies the default photo picker layout as a singleton. The defaults are three columns, a fixed
 * gap, an action bar of 44 before conversion, a dark background, and a visible bottom view.
 * insetBox builds a new Rect on each call, so callers can change it freely.
 */
package com.talvario.android.gallery.interf.impl;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.interf.IPhotoPickerUIStyle;
import com.talvario.android.gallery.utils.Utils;

/**
 * 默认相册选择UI样式
 *
 */
public class DefaultPhotoPickerUIStyle implements IPhotoPickerUIStyle {

    public static class InstanceHolder {
        public static final DefaultPhotoPickerUIStyle INSTANCE = new DefaultPhotoPickerUIStyle();
    }

    public static DefaultPhotoPickerUIStyle getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DefaultPhotoPickerUIStyle() {

    }

    @Override
    public @NonNull
    Rect insetBox() {
        // Rect takes left, top, right, bottom; the bottom is 0, so there is no bottom inset.
        return new Rect(Utils.dip2px(12), Utils.dip2px(18), Utils.dip2px(12), 0);
    }

    @Override
    public int actionBarHeight() {
        return Utils.dip2px(44);
    }

    @Override
    public int cellCornerRadius() {
        return Utils.dip2px(6);
    }

    @Override
    public int backgroundColor() {
        return 0xFF1C1C1C;
    }

    @Override
    public int columnCount() {
        return 3;
    }

    @Override
    public int gapSize() {
        return 11;
    }

    @Override
    public boolean showBottomView() {
        return true;
    }

}
