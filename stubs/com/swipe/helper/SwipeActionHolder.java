// Stand-in for a swipe-to-reveal helper library (not served): a row that tells how wide its revealed actions are.
package com.swipe.helper;

public interface SwipeActionHolder {
    float getActionWidth();
}
