/*
 * Tells a listener the crop rectangle's new bounds after an update.
 */
package com.talvario.android.gallery.crop.interfaces;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
