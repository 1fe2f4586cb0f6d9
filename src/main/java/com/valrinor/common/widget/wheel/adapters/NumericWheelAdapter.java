/*
 * Maps item indexes to the numbers from minValue to maxValue, both included. For example, 1..12
 * gives 12 items, with index 0 showing "1".
 */
package com.valrinor.common.widget.wheel.adapters;

import android.content.Context;

/** The numbers min..max as wheel items. */
public class NumericWheelAdapter {
    public final Context context;
    public final int minValue, maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() { return maxValue - minValue + 1; }

    public CharSequence getItemText(int index) {
        // Indexes outside the range give null.
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }
}
