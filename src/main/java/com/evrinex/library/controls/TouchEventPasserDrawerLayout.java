/*
 * Extends DrawerLayout so that whether a gesture passes through depends on the drawer view found
 * under left_drawer after inflation.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.library.AppResources;

// While the drawer is closed, touches that start away from the left edge are not consumed,
// so they pass to the views below.
public class TouchEventPasserDrawerLayout extends DrawerLayout {
    View mDrawerListView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must resolve to the drawer child, since isDrawerOpen and isDrawerVisible are passed this
        // view.
        mDrawerListView = findViewById(AppResources.id.left_drawer);
    }

    public TouchEventPasserDrawerLayout(Context context) {
        super(context);
    }

    public TouchEventPasserDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventPasserDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super handles every event before the pass-through check runs.
        super.onTouchEvent(ev);

        // 30 is measured in pixels from the left. Example: a down at x = 100 with the drawer
        // hidden returns false, so later events of that gesture skip this view; a down at x = 20
        // is consumed.
        if (ev.getX() > 30)
            if (ev.getAction() == MotionEvent.ACTION_DOWN)
                if (!isDrawerOpen(mDrawerListView) && !isDrawerVisible(mDrawerListView))
                    return false;

        return true;
    }
}
