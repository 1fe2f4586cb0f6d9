package com.talvario.android.gallery.interf;

import android.app.Activity;

/**
 * 发起权限请求
 */
public interface IPermissionRequestDelegate {
    /**
     * 权限请求回调
     */
    interface OnPermissionResult {
        /**
         * 允许
         */
        void onAllow();
        /**
         * 拒绝
         */
        void onDeny();
    }

    /**
     * 触发请求权限流程
     *
     * @param activity  当前 Activity
     * @param toBeRequestPermission 待请求权限
     * @param result 回调结果
     */
    void requestPermission(final Activity activity, String[] toBeRequestPermission, final OnPermissionResult result);
}
