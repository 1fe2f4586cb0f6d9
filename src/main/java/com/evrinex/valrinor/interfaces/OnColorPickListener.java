/*
 * Callback reporting a picked colour's view, id, code and list positions.
 */
package com.evrinex.valrinor.interfaces;

import android.view.View;

public interface OnColorPickListener {
    void onColorSet(View colorSelector, int colorId, String colorCode, int parentPosition, int position);
}
