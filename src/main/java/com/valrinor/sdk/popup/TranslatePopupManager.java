package com.valrinor.sdk.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinex.valrinor.R;

/** The copy / translate popup shown over a long-pressed text; a tap runs the action and closes it. */
public class TranslatePopupManager {
    public interface ActionListener {
        void copy();

        void translate();
    }

    private static final TranslatePopupManager INSTANCE = new TranslatePopupManager();
    private View target;

    public static TranslatePopupManager getInstance() {
        return INSTANCE;
    }

    /** The text view the popup is for; told when the popup closes if it listens for dismissal. */
    public TranslatePopupManager attach(View target) {
        this.target = target;
        return this;
    }

    public void show(View anchor, ActionListener listener) {
        LinearLayout box = new LinearLayout(anchor.getContext());
        PopupWindow popup = new PopupWindow(box, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        addAction(box, popup, R.string.copy, listener::copy);
        addAction(box, popup, R.string.translate, listener::translate);
        if (target instanceof PopupWindow.OnDismissListener) popup.setOnDismissListener((PopupWindow.OnDismissListener) target);
        popup.showAsDropDown(anchor);
    }

    private static void addAction(LinearLayout box, PopupWindow popup, int label, Runnable action) {
        TextView tv = new TextView(box.getContext());
        tv.setText(label);
        tv.setPadding(24, 16, 24, 16);
        tv.setOnClickListener(v -> {
            popup.dismiss();
            action.run();
        });
        box.addView(tv);
    }
}
