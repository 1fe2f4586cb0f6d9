/*
 * WheelView calls these when a drag first moves an item and when the finger lifts.
 */
package com.valrinor.common.widget.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
