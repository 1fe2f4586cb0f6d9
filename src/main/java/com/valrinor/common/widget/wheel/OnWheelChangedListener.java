/*
 * WheelView calls this with the old and new item indexes after a change.
 */
package com.valrinor.common.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
