/*
 * A GridView whose item-click listener receives the grid typed as TwoWayAdapterView rather than as
 * a plain AdapterView.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/** A grid of the picker's items whose clicks report the grid itself. */
public class TwoWayAdapterView<T extends ListAdapter> extends GridView {
    public interface OnItemClickListener {
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnItemClickListener l) {
        // Wraps the listener in a lambda that passes this grid as the parent. Passing null clears
        // the grid's listener, because wrapping null would throw on the first click.
        super.setOnItemClickListener(l == null ? null : (p, v, pos, id) -> l.onItemClick(this, v, pos, id));
    }
}
