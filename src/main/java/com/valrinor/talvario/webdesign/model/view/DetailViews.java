package com.valrinor.talvario.webdesign.model.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The title bar of the design detail pages, bound by view id names.
 */
public class DetailViews {
    public ImageView backView;
    public TextView titleView;
    public ImageView notifyView;
}
