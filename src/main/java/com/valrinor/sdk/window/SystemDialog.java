/*
 * Shows confirm dialogs built with HSConfirmDialog through one shared instance. Each method fills
 * the builder from string resources or a DialogBean, wires the confirm and cancel callbacks, sets
 * whether the dialog can be dismissed, and shows it at once. Nothing is kept between calls.
 */
package com.valrinor.sdk.window;

import android.content.Context;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.allemex.businessimpl.widget.HSConfirmDialog;
import com.valrinor.common.bean.DialogBean;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.interf.IDialogKit;

public class SystemDialog {

    private SystemDialog() {
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does only
     * once, even across threads.
     */
    public static SystemDialog Instance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The dialog is not cancelable, so the user must pick a button. Confirming clears
     * AppCache.scaleIsLock only when isLock is true, and cancelling goes to listener.
     */
    public void showZoomDialog(Context context, boolean isLock, IDialogKit.OnDialogClickListener listener) {
        HSConfirmDialog hsConfirmDialog = new HSConfirmDialog.Builder()
                .setTitle(AppGlobals.getApplication().getString(R.string.unlock_real_scale_title))
                .setMessage(AppGlobals.getApplication().getString(R.string.unlock_real_scale))
                .setConfirmText(AppGlobals.getApplication().getString(R.string.unlock))
                .setOnConfirm(() -> {
                   if (isLock) AppCache.scaleIsLock = false;
                })
                .setCancelText(AppGlobals.getApplication().getString(R.string.keep_real_scale))
                .setOnCancel(listener)
                .build(context);
        hsConfirmDialog.setCancelable(false);
        hsConfirmDialog.show();
    }

    /**
     * listener may be null; both lambdas check it before calling positive() or negative().
     */
    public void showDialog(Context context, DialogBean dialogBean, OnDialogClickListener listener) {
        HSConfirmDialog hsConfirmDialog = new HSConfirmDialog.Builder()
                .setTitle(dialogBean.getTitle())
                .setMessage(dialogBean.getMess())
                .setConfirmText(dialogBean.getPositive())
                .setOnConfirm(() -> {
                    if (listener != null) listener.positive();
                })
                .setCancelText(dialogBean.getNegative())
                .setOnCancel(() -> {
                    if (listener != null) listener.negative();
                })
                .build(context);
        hsConfirmDialog.setCancelable(dialogBean.isCancelable());
        hsConfirmDialog.show();
    }

    /**
     * Only the confirm callback is wired here. A bare null listener makes this call ambiguous with
     * the other showDialog overload, so callers must cast it to one of the two listener types.
     */
    public void showDialog(Context context, DialogBean dialogBean, IDialogKit.OnDialogClickListener listener) {
        HSConfirmDialog hsConfirmDialog = new HSConfirmDialog.Builder()
                .setTitle(dialogBean.getTitle())
                .setMessage(dialogBean.getMess())
                .setConfirmText(dialogBean.getPositive())
                .setOnConfirm(listener)
                .setCancelText(dialogBean.getNegative())
                .build(context);
        hsConfirmDialog.setCancelable(dialogBean.isCancelable());
        hsConfirmDialog.show();
    }

    public interface OnDialogClickListener {
        void positive();

        void negative();
    }

    public static class InstanceHolder {
        public static final SystemDialog INSTANCE = new SystemDialog();
    }
}
