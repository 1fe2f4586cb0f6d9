package com.talvario.android.gallery.interf;

import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 相册选择UI样式定制
 *
 */
public interface IPhotoPickerUIStyle {

    /**
     * 版心缩进
     *
     * @return Rect 版心缩进
     */
    @NonNull
    Rect insetBox();


    /**
     * ActionBar高度
     *
     * @return ActionBar的高度
     */
    int actionBarHeight();


    /**
     * 单元格圆角半径
     *
     * @return 单元格圆角半径
     */
    int cellCornerRadius();


    /**
     * 选择器背景色
     *
     * @return 背景色
     */
    @ColorInt
    int backgroundColor();


    /**
     * 列数
     *
     * @return 列数
     */
    int columnCount();


    /**
     * 间隙大小
     *
     * @return 间隙大小
     */
    int gapSize();


    /**
     * 是否显示BottomView
     *
     * @return 是否显示BottomView
     */
    boolean showBottomView();

}
