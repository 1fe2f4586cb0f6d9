/*
 * A plain GridView with only the XML inflation constructor, so it can be declared in layouts but
 * not built from code alone.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The tool's row of product tags. */
public class HorizontalGridViewProductTag extends GridView {
    public HorizontalGridViewProductTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
