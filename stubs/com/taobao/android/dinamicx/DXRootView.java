// Stand-in for the maker's template renderer (not served): the view of one rendered card.
package com.taobao.android.dinamicx;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DXRootView extends FrameLayout {
    /** Native views of the card's widget nodes, in tree (pre-)order. */
    public final List<View> nodeViews = new ArrayList<>();

    public DXRootView(Context context) {
        super(context);
    }
}
