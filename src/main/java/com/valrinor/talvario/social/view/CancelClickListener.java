package com.valrinor.talvario.social.view;

import android.content.DialogInterface;

/** The negative button of the clear-history dialog: keeps the history. */
final class CancelClickListener implements DialogInterface.OnClickListener {
    static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SearchUserActivity.onCancelClick(dialog, which);
    }
}
