package com.valrinor.talvario.newfunction.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of one new-design menu item (layout/item_menu_design), filled by ViewBinder by id. */
public class MenuItemHolder {
    public ImageView icon;
    public TextView title;
    public View maskView;
}
