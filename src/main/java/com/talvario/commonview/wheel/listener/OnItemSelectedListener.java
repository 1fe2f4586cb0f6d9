/*
 * Callback that reports a wheel selection by its item index.
 */
package com.talvario.commonview.wheel.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
