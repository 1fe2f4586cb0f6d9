/*
 * WheelView calls this with the current item when a touch ends without dragging.
 */
package com.valrinor.common.widget.wheel;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
