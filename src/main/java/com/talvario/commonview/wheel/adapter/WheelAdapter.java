/*
 * Supplies a wheel's labels by index, plus how many labels there are.
 */
package com.talvario.commonview.wheel.adapter;

public interface WheelAdapter {
    String getItem(int index);

    int getItemsCount();
}
