/*
 * Extends the gesture listener with tap and drag overloads taking the raw MotionEvent.
 */
package com.evrinex.valrinor.interfaces;

import android.view.MotionEvent;

public interface OnGestureDetectedListener2 extends OnGestureDetectedListener {
    public void OnTap(MotionEvent e);

    public void OnDrag(MotionEvent e);
}
