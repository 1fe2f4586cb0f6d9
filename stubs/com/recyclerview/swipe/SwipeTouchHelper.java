// Stand-in for a swipe helper library (not served): androidx ItemTouchHelper driven by the given callback.
package com.recyclerview.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(Callback callback) {
        super(callback);
    }
}
