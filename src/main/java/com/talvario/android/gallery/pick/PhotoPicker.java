/*
 * Gathers picker settings through a fluent Builder. show copies them into a serializable
 * PickParams, installs the listener and interceptor on the shared PhotoPickerEventCenter, and
 * starts ImagePickActivity with the params under the "pick_params" extra. Because the event center
 * holds one listener and one interceptor, each show replaces those from the previous launch. The
 * size limits and biz type have no setters and are set directly on the public fields.
 */
package com.talvario.android.gallery.pick;

import android.content.Context;
import android.content.Intent;

import com.talvario.android.gallery.pick.image.ImagePickActivity;

public class PhotoPicker {

    private PhotoPicker(Builder builder) {
        this.builder = builder;
    }

    public PhotoPicker.Builder builder;

    public static class Builder {

        /**
         * Defaults match PickParams: at most 9, at least 1, normal publish, camera shown,
         * multi-select.
         */
        public int mMaxPickCount = PickParams.DEFAULT_MAX_PICK_COUNT;

        public int mMinPickCount = PickParams.DEFAULT_MIN_PICK_COUNT;

        public int mBizType = PickParams.BIZ_NORMAL_PUBLISH;

        public boolean mShowCamera = true;

        public int mPickMode = PickParams.MODE_MUTI;

        public boolean appSpecific = false;

        public PhotoPickerEventCenter.PickEventListener listener;

        public PhotoPickerEventCenter.PickInterceptor pickInterceptor;

        public int sourceType = 1;

        /**
         * These four size bounds default to 0 and are passed to PickParams unchanged.
         */
        public int minWidth;

        public int minHeight;

        public int maxWidth;

        public int maxHeight;


        public Builder setSourceType(int type) {
            this.sourceType = type;
            return this;
        }


        /**
         * 设置选择图片的数量
         *
         * @param maxCount 默认为9张
         * @return 当前Builder
         */
        public Builder setMaxPickCount(int maxCount) {
            this.mMaxPickCount = maxCount;
            return this;
        }

        /**
         * 设置是否显示相机
         *
         * @param showCamera 默认显示
         * @return 当前Builder
         */
        public Builder setShowCamera(boolean showCamera) {
            this.mShowCamera = showCamera;
            return this;
        }

        public Builder setAppSpecific(boolean appSpecific) {
            this.appSpecific = appSpecific;
            return this;
        }

        /**
         * 设置图片选择类型
         *
         * @param pickMode 1:单选，0:多选
         * @return 当前Builder
         */
        public Builder setPickMode(int pickMode) {
            // Only the value 1 (MODE_SINGLE) counts as single in PickParams.isSingleMode; any
            // other value acts as multi-select.
            this.mPickMode = pickMode;
            return this;
        }

        /**
         * Only one listener is kept, so a second call replaces the first rather than adding to it.
         */
        public Builder addPickEventListener(PhotoPickerEventCenter.PickEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPickInterceptor(PhotoPickerEventCenter.PickInterceptor interceptor) {
            this.pickInterceptor = interceptor;
            return this;
        }


        /**
         * The picker keeps this Builder by reference, so later changes to it still affect what
         * show copies.
         */
        public PhotoPicker build(){
            return new PhotoPicker(this);
        }

    }

    public void show(Context context) {
        PickParams params = new PickParams();
        params.mBizType = builder.mBizType;
        params.mMaxPickCount = builder.mMaxPickCount;
        params.mMinPickCount = builder.mMinPickCount;
        params.mPickMode = builder.mPickMode;
        params.mShowCamera = builder.mShowCamera;
        params.appSpecific = builder.appSpecific;
        params.minHeight = builder.minHeight;
        params.minWidth = builder.minWidth;
        params.maxHeight = builder.maxHeight;
        params.maxWidth = builder.maxWidth;
        params.sourceType = builder.sourceType;

        // A null listener or interceptor here clears the one left by an earlier launch.
        PhotoPickerEventCenter.getInstance().setPickEventListener(builder.listener);
        PhotoPickerEventCenter.getInstance().setPickInterceptor(builder.pickInterceptor);
        Intent intent = new Intent(context, ImagePickActivity.class);
        intent.putExtra("pick_params", params);
        // No FLAG_ACTIVITY_NEW_TASK is set, so Android requires the context to be an Activity
        // here.
        context.startActivity(intent);
    }

}
