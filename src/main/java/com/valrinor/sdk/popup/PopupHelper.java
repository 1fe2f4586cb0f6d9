/*
 * Opens a one-item popup menu, labelled with the report string and anchored to the given view, and
 * leaves the tap to the caller's listener. A single shared instance serves every caller and keeps
 * no state.
 */
package com.valrinor.sdk.popup;

import android.view.View;
import android.widget.PopupMenu;

import com.evrinex.valrinor.R;

/**
 * The small menu a design's report button opens next to it.
 */
public class PopupHelper {
    private static final PopupHelper INSTANCE = new PopupHelper();

    public static PopupHelper getInstance() {
        return INSTANCE;
    }

    public void show(View anchor, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(R.string.document_report);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }
}
