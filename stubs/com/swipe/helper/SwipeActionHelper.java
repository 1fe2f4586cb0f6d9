// Stand-in for a swipe-to-reveal helper library (not served): androidx ItemTouchHelper driven by the given callback.
package com.swipe.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeActionHelper extends ItemTouchHelper {
    public SwipeActionHelper(Callback callback) {
        super(callback);
    }
}
