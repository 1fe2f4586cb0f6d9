/*
 * Callbacks for a scroll touch-down at a parent position and for scroll offset changes.
 */
package com.evrinex.valrinor.interfaces;

public interface OnScrollChangedListener {

    void onScrollTouchDown(int parentPosition);

    public void onScrollChanged(int l, int t, int oldl, int oldt);
}
