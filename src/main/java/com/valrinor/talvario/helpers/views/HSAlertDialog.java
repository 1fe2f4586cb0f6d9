/*
 * Wraps an AlertDialog built from an activity and an optional theme. Its setters for title,
 * message, buttons and cancelability each return this, so calls can be chained. show takes a plain
 * path, or an immersive path in which the platform layer prepares the dialog and a handler works
 * on its window before and after it appears.
 */
package com.valrinor.talvario.helpers.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evrinex.valrinor.util.view.HSImmersiveDialogHandler;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

/**
 * APP 统一提示视图
 */
public class HSAlertDialog {

    public AlertDialog mDlg;
    public HSImmersiveDialogHandler mImmersiveHandler = null;

    public HSAlertDialog(Activity ac, int style) {
        // Style 0, passed by the one-argument constructor, makes the builder use the activity's
        // default alert dialog theme.
        mDlg = new AlertDialog.Builder(ac, style).create();
        mImmersiveHandler = new HSImmersiveDialogHandler(ac);
    }

    public HSAlertDialog(Activity ac) {
        this(ac, 0);
    }

    public HSAlertDialog setCancelable(boolean cancelable) {
        mDlg.setCancelable(cancelable);
        return this;
    }

    public HSAlertDialog setTitle(int titleResId) {
        // A value of 0 or less is treated as no title and leaves any earlier title unchanged.
        if (titleResId > 0) {
            mDlg.setTitle(titleResId);
        }

        return this;
    }

    public HSAlertDialog setMessage(int stringResId) {
        // Resolved through the dialog's context; an unknown id throws Resources.NotFoundException.
        String msg = mDlg.getContext().getString(stringResId);

        return setMessage(msg);
    }

    public HSAlertDialog setMessage(CharSequence msg) {
        mDlg.setMessage(msg);
        return this;
    }

    public HSAlertDialog show() {
        // On the immersive path, createDlg gets the dialog first, then beforeShow and afterShow
        // run on its window on either side of show.
        if (PlatformCompat.current().isImmersiveAlertDialogSupport()) {
            PlatformCompat.current().createDlg(mDlg);
            mImmersiveHandler.beforeShow(mDlg.getWindow());
            mDlg.show();
            mImmersiveHandler.afterShow(mDlg.getWindow());
        } else {
            mDlg.show();
        }

        return this;
    }

    /**
     * 提供向对话框确认按钮添加回调方法
     */
    public HSAlertDialog setPositiveButton(int actionStrId, DialogInterface.OnClickListener ls) {
        // Calling setButton again with the same constant replaces the earlier button, so only the
        // last label and listener are kept. This holds for all three button setters.
        mDlg.setButton(AlertDialog.BUTTON_POSITIVE, mDlg.getContext().getString(actionStrId), ls);
        return this;
    }

    /**
     * 提供向对话框取消按钮添加回调方法
     */
    public HSAlertDialog setNegativeButton(int actionStrId, DialogInterface.OnClickListener ls) {
        mDlg.setButton(AlertDialog.BUTTON_NEGATIVE, mDlg.getContext().getString(actionStrId), ls);
        return this;
    }

    /**
     * 提供向对话框中间按钮添加回调方法
     */
    public HSAlertDialog setNeutralButton(int actionStrId, DialogInterface.OnClickListener ls) {
        mDlg.setButton(AlertDialog.BUTTON_NEUTRAL, mDlg.getContext().getString(actionStrId), ls);
        return this;
    }
}
