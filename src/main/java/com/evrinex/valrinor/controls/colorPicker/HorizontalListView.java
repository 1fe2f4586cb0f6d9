/*
 * A GridView, despite its name, with only the constructor that XML inflation uses; it adds no
 * behaviour.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The picker's list of floorings. */
public class HorizontalListView extends GridView {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
