/*
 * RelativeLayout counterpart of the fraction-positioned layout: x and y can be given as fractions
 * of the view's width and height. Every intercepted touch is handed to an optional listener before
 * RelativeLayout decides interception. The getters return raw pixels while the size is zero.
 */
package com.valrinor.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class HSRelativeLayout extends RelativeLayout {

    public HSRelativeLayout(Context context) {
        super(context);
    }

    public HSRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HSRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getXFraction() {
        // Fall back to the raw position while the width is still zero.
        return (getWidth() == 0) ? getX() : getX() / getWidth();
    }

    public void setXFraction(float xFraction) {
        final int width = getWidth();
        setX(xFraction * ((width > 0) ? width : -9999.0F));
    }

    public float getYFraction() {
        // Fall back to the raw position while the height is still zero.
        final int height = getHeight();
        return (height == 0) ? getY() : getY() / height;
    }

    public void setYFraction(float yFraction) {
        final int height = getHeight();
        // Height 400 and fraction -0.25 give y = -100; before layout the height is 0, so a nonzero
        // fraction is scaled by -9999 instead.
        setY(yFraction * ((height > 0) ? height : -9999.0F));
    }

    public View.OnTouchListener mInterceptListener = null;
    public void setOnInterceptListener(View.OnTouchListener listener){
        mInterceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mInterceptListener != null){
            // The listener gets null for the view and cannot change the result, because its return
            // value is discarded.
            mInterceptListener.onTouch(null, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
