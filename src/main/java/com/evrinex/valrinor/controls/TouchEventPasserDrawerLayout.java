package com.evrinex.valrinor.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * a custom DrawerLayout that lets a touch down event pass on when it is not near the left edge
 */
public class TouchEventPasserDrawerLayout extends DrawerLayout {


    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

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
    public boolean onTouchEvent(MotionEvent event) {

        // The drawer still sees every event before the return value decides whether the rest of
        // the gesture comes here.
        super.onTouchEvent(event);

        // touch down away from the edge is not consumed, so it passes on
        if( (event.getX() > 30) && (event.getAction() == MotionEvent.ACTION_DOWN) ){
            // Returning false on ACTION_DOWN stops this layout from getting the later events of
            // that gesture, so they go to views beneath; 30 is in pixels, not dp.
            return false;
        }
        // Every other event, including a down within 30 pixels of the left edge, is claimed.
        return true;
    }


}
