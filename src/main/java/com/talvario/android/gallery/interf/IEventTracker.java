package com.talvario.android.gallery.interf;

/**
 * 有关埋点的事件处理
 */
public interface IEventTracker {

    /**
     * 相册列表点击
     *
     * @param position   角标
     * @param isSelected 当前是否选中
     */
    void onPhotoPickGrid(int position, boolean isSelected);


    /**
     * 相册预览点击【下半部分】
     *
     * @param position   角标
     * @param isSelected 当前是否选中
     */
    void onPhotoPickPreview(int position, boolean isSelected);


    /**
     * 相册裁剪点击
     *
     * @param position 角标
     */
    void onPhotoCrop(int position, boolean isSelected);

}
