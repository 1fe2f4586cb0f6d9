/*
 * Shows a three-row list dialog pinned to the top-end corner, topOffset pixels down. Row 0 opens
 * SettingsActivity, row 1 opens the app store through AppUtils, and row 2 only closes the menu.
 */
package com.evrinex.valrinor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.valrinor.hsprofile.activity.SettingsActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrinex.valrinor.util.AppUtils;

/** The old screens' settings menu, dropped below their toolbar: settings, rate the app, close. */
public class SettingsDialog extends Dialog {
    public SettingsDialog(final Activity activity, int topOffset) {
        super(activity);
        ListView list = new ListView(activity);
        String[] items = {activity.getString(com.evrinex.valrinor.R.string.foundation_settings), activity.getString(com.evrinex.valrinor.R.string.foundation_rate_us), activity.getString(android.R.string.cancel)};
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((p, v, position, id) -> {
            // Dismissed before acting, so the menu goes away whichever row is picked, including
            // cancel, which matches no branch.
            dismiss();
            // These indices follow the order of the items array, so adding or reordering items
            // means updating them too.
            if (position == 0) activity.startActivity(new Intent(activity, SettingsActivity.class));
            else if (position == 1) AppUtils.openAppStore(activity);
        });
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // TOP|END with only y set keeps the menu against the trailing edge, topOffset below the
        // top; x is left as it was.
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.y = topOffset;
        getWindow().setAttributes(lp);
    }
}
