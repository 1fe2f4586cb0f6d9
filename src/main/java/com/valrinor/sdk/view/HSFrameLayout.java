/*
 * Lets a FrameLayout's position be read and set as a fraction of its own width or height. It also
 * reports each intercepted touch to an optional listener while leaving the interception decision
 * to FrameLayout. The getters fall back to raw pixels until the size is known.
 */
package com.valrinor.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class HSFrameLayout extends FrameLayout {

    public HSFrameLayout(Context context) {
        super(context);
    }

    public HSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getXFraction() {
        // Fall back to the raw position while the width is still zero.
        return (getWidth() == 0) ? getX() : getX() / getWidth();
    }

    public void setXFraction(float xFraction) {
        final int width = getWidth();
        // Width 300 and fraction 0.5 give x = 150; at width 0 any nonzero fraction is scaled by
        // -9999 and sends the view off-screen.
        setX(xFraction * ((width > 0) ? width : -9999.0F));
    }

    public float getYFraction() {
        // Fall back to the raw position while the height is still zero.
        final int height = getHeight();
        return (height == 0) ? getY() : getY() / height;
    }

    public void setYFraction(float yFraction) {
        final int height = getHeight();
        setY(yFraction * ((height > 0) ? height : -9999.0F));
    }

    public View.OnTouchListener mInterceptListener = null;
    public void setOnInterceptListener(View.OnTouchListener listener){
        mInterceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mInterceptListener != null){
            // Null is passed as the view and the return value is dropped, so the listener only
            // observes.
            mInterceptListener.onTouch(null, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
