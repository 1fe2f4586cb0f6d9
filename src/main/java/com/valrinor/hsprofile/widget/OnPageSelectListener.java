/*
 * Callback receiving the position of a selected page.
 */
package com.valrinor.hsprofile.widget;

public interface OnPageSelectListener {

    void select(int position);
}
