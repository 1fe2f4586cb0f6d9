/*
 * A TwoWayAdapterView over any ListAdapter that adds only the inflation constructor, so its item
 * clicks report the grid itself.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/** The picker's grid of wallpaper textures. */
public class HorizontalGridViewTextures extends TwoWayAdapterView<ListAdapter> {
    public HorizontalGridViewTextures(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
