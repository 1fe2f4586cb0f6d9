/*
 * Per-image row state for the crop preview list: a file path plus selected and cropped flags.
 */
package com.talvario.android.gallery.crop.model;

public class ImageCropPreviewModel {
    public String path;
    public boolean isSelected;
    public boolean isCrop;
}
