/*
 * Serializable settings object that PhotoPicker.show fills in and passes to ImagePickActivity as
 * an intent extra. It also defines the business-type, pick-mode and default-count constants used
 * by the Builder.
 */
package com.talvario.android.gallery.pick;

import java.io.Serializable;

public class PickParams implements Serializable {

    //业务类型：正常发布
    public static final int BIZ_NORMAL_PUBLISH = 0;
    //业务类型：头像更换
    public static final int BIZ_AVATER = 1;
    //业务类型：图片选择
    public static final int BIZ_NORMAL_PICK = 2;
    //业务类型：图片选择(已发布图片选择)
    public static final int BIZ_PICK_PUBLISHED_PHOTOS = 3;
    //业务类型：单纯图片选择,用于im等
    public static final int BIZ_MESSAGE = 4;

    /**
     * isSingleMode compares only against 1, so every other mode value, not just 0, is treated as
     * multi-select.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MUTI = 0;
    public static final int DEFAULT_MIN_PICK_COUNT = 1;
    public static final int DEFAULT_MAX_PICK_COUNT = 9;

    /**
     * 最小选择数量
     */
    public int mMinPickCount;

    /**
     * 最大选择数量
     */
    public int mMaxPickCount;

    /**
     * 是否显示拍照按钮
     */
    public boolean mShowCamera;
    /**
     * 形象图选择
     */
    public boolean appSpecific;
    /**
     * 选择类型
     */
    public int mPickMode;
    //业务场景，取值见 BIZ_* 常量
    public int mBizType;

    public int sourceType;

    public int minWidth;

    public int minHeight;

    public int maxWidth;

    public int maxHeight;

    /**
     * True only when mPickMode is exactly MODE_SINGLE (1).
     */
    public boolean isSingleMode() {
        return this.mPickMode == MODE_SINGLE;
    }
}
