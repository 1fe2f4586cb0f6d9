package com.talvario.commonview.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.core.BasePopupView;

/** Content filling the window; no shadow behind it. */
public class FullScreenPopupView extends BasePopupView {
    public FrameLayout fullPopupContainer;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        fullPopupContainer = createContainer(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    @Override
    public void applyShadow() {
        setBackgroundColor(0);
    }
}
