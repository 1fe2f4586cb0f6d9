/*
 * Builds and shows two-button alert dialogs from string resources on an activity, returning the
 * shown dialog so callers can dismiss it. showConfirmDialog takes the same arguments in
 * positive-then-negative order and forwards them to showDialog.
 */
package com.valrinor.talvario.helpers.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Two-button dialogs from string resources; a title resource of 0 or -1 means no title. */
public class AlertDialogHelper {
    public static AlertDialog showDialog(Activity a, int titleRes, int messageRes, int negativeRes, DialogInterface.OnClickListener negative,
                                         int positiveRes, DialogInterface.OnClickListener positive) {
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(messageRes)
                .setNegativeButton(negativeRes, negative).setPositiveButton(positiveRes, positive);
        // Only positive ids set a title, so 0 or -1 leave the dialog without one.
        if (titleRes > 0) b.setTitle(titleRes);
        return b.show();
    }

    public static AlertDialog showConfirmDialog(Activity a, int titleRes, int messageRes, int positiveRes, DialogInterface.OnClickListener positive,
                                                int negativeRes, DialogInterface.OnClickListener negative) {
        return showDialog(a, titleRes, messageRes, negativeRes, negative, positiveRes, positive);
    }
}
