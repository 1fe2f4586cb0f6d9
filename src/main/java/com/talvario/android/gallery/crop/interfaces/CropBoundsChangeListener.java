/*
 * Tells a listener the crop area's new aspect ratio as one float.
 */
package com.talvario.android.gallery.crop.interfaces;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
