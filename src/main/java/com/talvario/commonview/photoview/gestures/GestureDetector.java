/*
 * Detector contract: feed MotionEvents in, query scaling state, and receive gestures through one
 * listener.
 */
package com.talvario.commonview.photoview.gestures;

import android.view.MotionEvent;

/**
 * - GestureDetector 手势检测 （缩放和滑动）
 */
public interface GestureDetector {

    boolean onTouchEvent(MotionEvent event);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
