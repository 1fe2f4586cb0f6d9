/*
 * Implements the dialog contract with AndroidX AlertDialog, building each dialog and showing it
 * immediately.
 */
package com.talvario.commonview.interf.impl;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talvario.commonview.interf.IDialogKit;

public class DefaultDialogKit implements IDialogKit {

    @Override
    public void alertConfirm(Activity activity,
                             CharSequence title,
                             CharSequence message,
                             CharSequence confirm,
                             CharSequence cancel,
                             OnDialogClickListener onConfirm,
                             OnDialogClickListener onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> {
                    // Either listener may be null, and a press then only dismisses the dialog.
                    if (onConfirm != null) {
                        onConfirm.onClick();
                    }
                })
                .setNegativeButton(cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick();
                    }
                }).show();
    }

    @Override
    public void alertSelection(Activity activity, CharSequence[] selections, CharSequence title, OnDialogSelectListener onSelect) {
        // A null selections array shows no dialog at all, so onSelect is never called.
        if (selections != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setItems(selections, (dialog, which) -> {
                        if (onSelect != null) {
                            // `which` is the index of the tapped entry in selections, and the list
                            // dialog closes after the tap.
                            onSelect.onSelect(which);
                        }
                    }).show();
        }
    }
}
