/*
 * Declares the view shown when there is nothing to display, plus a hook that runs an action when
 * that view is tapped, such as a reload.
 */
package com.talvario.commonview.interf;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 空UI的时候展示
 */
public interface IEmptyUIKit {

    /**
     * 设置空UI的点击事件，可用于点击重新加载
     */
    void setOnEmptyActionListener(OnEmptyActionListener listener);

    /**
     * 获取空UI
     *
     * @param context context 都可以安全的传入application
     * @return 返回view
     */
    View getView(@NonNull Context context);

    /**
     * Called with no arguments when the empty view is tapped.
     */
    interface OnEmptyActionListener {
        /**
         * 空UI的点击事件，可用于点击重新加载
         */
        void onAction();
    }
}
