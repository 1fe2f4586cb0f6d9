/*
 * Shows confirmation and selection dialogs for IDialogKit by filling an HSConfirmDialog or
 * HSSelectionDialog builder and showing the result on the given activity. The short alertConfirm
 * adds default OK and Cancel labels and forwards to the full one, so both share one activity
 * guard.
 */
package com.allemex.businessimpl.uikit;

import android.app.Activity;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.widget.HSConfirmDialog;
import com.allemex.businessimpl.widget.HSSelectionDialog;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.interf.IDialogKit;

public class HSDialogKit implements IDialogKit {

    @Override
    public void alertConfirm(Activity activity,
                             CharSequence title,
                             CharSequence message,
                             OnDialogClickListener onConfirmListener,
                             OnDialogClickListener onCancelListener) {
        // Labels come from the application context, so they resolve even when the activity is
        // null; the full overload then decides whether anything is shown.
        alertConfirm(activity,
                title,
                message,
                AppGlobals.getApplication().getString(R.string.common_global_ok),
                AppGlobals.getApplication().getString(R.string.common_global_cancel),
                onConfirmListener,
                onCancelListener);
    }

    @Override
    public void alertConfirm(Activity activity,
                             CharSequence title,
                             CharSequence message,
                             CharSequence confirmText,
                             CharSequence cancelText,
                             OnDialogClickListener onConfirmListener,
                             OnDialogClickListener onCancelListener) {
        // A null or finishing activity makes the call do nothing: no dialog is built and neither
        // listener ever runs, so no window is attached to an activity that is going away.
        if (activity != null && !activity.isFinishing()) {
            new HSConfirmDialog.Builder()
                    .setTitle(title)
                    .setMessage(message)
                    .setConfirmText(confirmText)
                    .setOnConfirm(onConfirmListener)
                    .setCancelText(cancelText)
                    .setOnCancel(onCancelListener)
                    .build(activity)
                    .show();
        }
    }

    @Override
    public void alertSelection(Activity activity,
                               CharSequence[] selections,
                               CharSequence title,
                               OnDialogSelectListener onDialogSelectListener) {
        // Same guard as alertConfirm, and a null selections array is also skipped; an empty array
        // still builds and shows the dialog.
        if (activity != null && !activity.isFinishing() && selections != null) {
            new HSSelectionDialog.Builder()
                    .setTitle(title)
                    .setSelections(selections)
                    .setOnDialogSelectListener(onDialogSelectListener)
                    .build(activity)
                    .show();
        }
    }
}
