/*
 * Passes the dialog's positive click, with the action stored at construction, to the static
 * handler of the activity or the fragment that made it.
 */
package com.valrinor.talvario.social.view;

import android.content.DialogInterface;

/** The positive button of the clear-history dialog: runs the pending action. */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    private SearchUserActivity.ConfirmAction confirmAction;
    private SearchViewFragment.Action action;

    ConfirmClickListener(SearchUserActivity.ConfirmAction confirmAction) {
        this.confirmAction = confirmAction;
    }

    ConfirmClickListener(SearchViewFragment.Action action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only one of the two actions is set; a null confirmAction routes the click to the
        // fragment.
        if (confirmAction != null) SearchUserActivity.onConfirmClick(confirmAction, dialog, which);
        else SearchViewFragment.onPositiveClick(action, dialog, which);
    }
}
