/*
 * Builds themed drawables and views from one color. An implementer supplies only themeColor(), and
 * each default method reads it again on every call and returns a new object. themeFrame gives an
 * outlined rounded rectangle, and themeRect gives a filled one. themeCheckBoxBg gives a two-state
 * oval background, and themeLoadingIndicator gives a tinted spinning ProgressBar. Because nothing
 * is cached, a result can be changed by its caller without affecting other callers, and a changed
 * theme color shows up in later calls.
 */
package com.talvario.android.gallery.interf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ProgressBar;

import com.talvario.android.gallery.utils.Utils;

/**
 * 定制相册主题
 *
 */
public interface IGalleryTheme {

    /**
     * 获取当前的主题色
     *
     * @return ARGB
     */
    int themeColor();


    /**
     * 生成一个主题的圆角描边Frame
     *
     * @param cornerSize 圆角
     * @param strokeSize 描边
     * @return Drawable
     */
    default Drawable themeFrame(int cornerSize, int strokeSize) {
        GradientDrawable constraintLayoutHUDBg = new GradientDrawable();
        // Alpha 0 makes the fill transparent, so only the stroke drawn next is visible.
        constraintLayoutHUDBg.setColor(0x00ffffff);
        constraintLayoutHUDBg.setStroke(strokeSize, themeColor());
        // Radius and stroke width are used as given, in pixels; a cornerSize of 0 gives square
        // corners.
        constraintLayoutHUDBg.setCornerRadius(cornerSize);
        return constraintLayoutHUDBg;
    }


    /**
     * 生成一个主题的圆角矩形Frame
     *
     * @param cornerSize 圆角
     * @return Drawable
     */
    default Drawable themeRect(int cornerSize) {
        GradientDrawable constraintLayoutHUDBg = new GradientDrawable();
        constraintLayoutHUDBg.setColor(themeColor());
        constraintLayoutHUDBg.setCornerRadius(cornerSize);
        return constraintLayoutHUDBg;
    }



    /**
     * 生成CheckBox背景
     *
     * @return CheckBox默认背景
     */
    default Drawable themeCheckBoxBg() {
        // Order of addState matters: StateListDrawable uses the first entry whose states all
        // match. If the enabled-only entry came first, a checked box would match it and draw as
        // unchecked. A disabled box matches neither entry and draws nothing.
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable checked = new GradientDrawable();
        checked.setShape(GradientDrawable.OVAL);
        checked.setColor(themeColor());

        GradientDrawable unChecked = new GradientDrawable();
        unChecked.setShape(GradientDrawable.OVAL);
        unChecked.setColor(0x4D33353B);
        // The border width comes from Utils.dip2px(1), not a fixed pixel count.
        unChecked.setStroke(Utils.dip2px(1), 0xffe5e5e5);

        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, checked);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, unChecked);

        return stateListDrawable;
    }

    /**
     * 生成圆形不定形加载进度条
     *
     * @param context 上下文
     * @return 一个圆形不定形加载进度条
     */
    default View themeLoadingIndicator(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        ColorStateList colorStateList = ColorStateList.valueOf(themeColor());
        // setIndeterminateTintList needs API 21 or higher.
        progressBar.setIndeterminateTintList(colorStateList);
        return progressBar;
    }
}
