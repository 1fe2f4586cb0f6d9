/*
 * Declares how to show simple dialogs on an Activity: a confirm dialog with two buttons and a list
 * dialog, each reporting the user's tap through a callback.
 */
package com.talvario.commonview.interf;

import android.app.Activity;

/**
 * 简单的弹层
 */
public interface IDialogKit {

    /**
     * 确定取消Dialog
     *
     * @param onConfirm 点击确定
     * @param onCancel  点击取消
     */
    default void alertConfirm(Activity activity,
                              CharSequence title,
                              CharSequence message,
                              OnDialogClickListener onConfirm,
                              OnDialogClickListener onCancel) {
        // Passes "OK" and "CANCEL" as the button labels, so an implementation only has to provide
        // the seven-argument version.
        alertConfirm(activity, title, message, "OK", "CANCEL", onConfirm, onCancel);
    }

    /**
     * 确定取消Dialog
     *
     * @param onConfirm 点击确定
     * @param onCancel  点击取消
     */
    void alertConfirm(Activity activity,
                      CharSequence title,
                      CharSequence message,
                      CharSequence confirm,
                      CharSequence cancel,
                      OnDialogClickListener onConfirm,
                      OnDialogClickListener onCancel);

    /**
     * 选择Dialog
     *
     * @param selections 选项
     * @param onSelect   选择回调
     */
    void alertSelection(Activity activity,
                        CharSequence[] selections,
                        CharSequence title,
                        OnDialogSelectListener onSelect);

    /**
     * Takes no arguments; a separate instance is given for each button.
     */
    interface OnDialogClickListener {
        void onClick();
    }

    /**
     * Receives the position of the tapped entry within the selections array.
     */
    interface OnDialogSelectListener {
        void onSelect(int index);
    }
}
