package com.evrinex.valrinor.interfaces;

import android.view.View;

/**
 * This interface is used to catch texture selection in clients
 * 
 */
public interface OnTexturePickListener {
    /**
     * Positions locate the selector in a nested list; item_viewtype gives its row type.
     */
    void onTextureSet(View textureSelector, String textureId, String texturePackCode, int parentPosition, int position, int item_viewtype);
}
