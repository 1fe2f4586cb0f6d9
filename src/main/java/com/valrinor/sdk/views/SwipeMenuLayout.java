package com.valrinor.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A row whose action buttons sit right of its content and show when the row is swiped left.
 */
public class SwipeMenuLayout extends HorizontalScrollView {

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /** Hides the actions again. */
    public void close() {
        smoothScrollTo(0, 0);
    }
}
