package com.talvario.commonview.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.core.CenterPopupView;
import com.talvario.commonview.xpopup.util.XPopupUtils;

/** A spinner with an optional title on a dark rounded card. */
public class LoadingPopupView extends CenterPopupView {
    public CharSequence title;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    public void addInnerContent() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad, pad, pad, pad);
        card.setBackground(XPopupUtils.createDrawable(0xCC000000, XPopupUtils.dp2px(context, 10)));
        card.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(title)) {
            TextView text = new TextView(context);
            text.setTextColor(0xFFFFFFFF);
            text.setText(title);
            text.setPadding(0, pad / 2, 0, 0);
            card.addView(text);
        }
        contentView = card;
        centerPopupContainer.addView(card);
    }
}
