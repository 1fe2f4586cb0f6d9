/*
 * Callback reporting a picked floor texture: its view, ids, positions and view type.
 */
package com.evrinex.valrinor.interfaces;

import android.view.View;

public interface OnFloorPickListener {
    void onFloorPickListener(View floorTextureSelector, String floorTextureId, String texturePackCode, int parentPosition, int position, int item_viewtype);
}
