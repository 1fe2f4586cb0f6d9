/*
 * Callback receiving a page position and a float offset while pages scroll.
 */
package com.valrinor.hsprofile.widget;

public interface OnPageScrolledListener {

    void onPageScrolled(int position, float positionOffset);
}
