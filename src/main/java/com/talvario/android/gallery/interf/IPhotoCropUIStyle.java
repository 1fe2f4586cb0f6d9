package com.talvario.android.gallery.interf;

import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 相册裁剪UI样式定制
 */
public interface IPhotoCropUIStyle {

    /**
     * 裁剪框主要区域缩进
     *
     * @return 裁剪框主要区域缩进
     */
    @NonNull Rect cropOverlayInset();


    /**
     * 裁剪框的样式
     *
     * @return 裁剪框形状
     */
    @NonNull CropOverlayShape cropOverlayShape();

    /**
     * 裁剪框网格线宽度
     *
     * @return 主裁剪框网格线宽度
     */
    int cropOverlayGridStrokeSize();

    /**
     * 裁剪框框线宽度
     *
     * @return 主裁剪框框线宽度
     */
    int cropOverlayFrameStrokeSize();

    /**
     * 灰色遮罩区域（反选）
     *
     * @return ARGB颜色
     */
    @ColorInt
    int cropOverlayColor();

    /**
     * 主裁剪框框线是否显示
     *
     * @return 主裁剪框框线是否显示
     */
    boolean cropOverlayFrameEnable();


    /**
     * 裁剪框框线颜色
     *
     * @return ARGB颜色
     */
    @ColorInt
    int cropOverlayFrameStrokeColor();

    /**
     * 主裁剪框网格线列数
     *
     * @return 列数
     */
    int cropOverlayGridColumnCount();


    /**
     * 主裁剪框网格线是否显示
     *
     * @return 主裁剪框网格线是否显示
     */
    boolean cropOverlayGridEnable();


    /**
     * 主裁剪框网格线行数
     *
     * @return 行数
     */
    int cropOverlayGridRowCount();


    /**
     * 主裁剪框网格线颜色
     *
     * @return ARGB颜色
     */
    @ColorInt
    int cropOverlayGridStrokeColor();


    /**
     * Rect or Oval shape of the crop area; the default style returns Rect.
     */
    enum CropOverlayShape {
        Rect,
        Oval
    }
}
