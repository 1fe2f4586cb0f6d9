/*
 * Serializable holder for an image's original and resized dimensions plus its smart-fit x and y
 * offsets, all kept as ints. Each *_COMMENT_KEY constant is a string key named after one of the
 * six fields.
 */
package com.evrinex.library.hotspots;

import java.io.Serializable;

public class HotspotImageData implements Serializable {
    public static final String ORIGINAL_IMAGE_HEIGHT_COMMENT_KEY = "OriginalImageHeight";
    public static final String ORIGINAL_IMAGE_WIDTH_COMMENT_KEY = "OriginalImageWidth";
    public static final String RESIZED_IMAGE_HEIGHT_COMMENT_KEY = "ResizedImageHeight";
    public static final String RESIZED_IMAGE_WIDTH_COMMENT_KEY = "ResizedImageWidth";
    public static final String SMART_FIT_OFFSET_X_COMMENT_KEY = "SmartFitOffsetX";
    public static final String SMART_FIT_OFFSET_Y_COMMENT_KEY = "SmartFitOffsetY";
    public int originalImageHeight;
    public int originalImageWidth;
    public int resizedImageHeight;
    public int resizedImageWidth;
    public int smartFitOffsetX;
    public int smartFitOffsetY;

    /**
     * Arguments come height before width for both sizes, so callers must keep that order; swapping
     * them would silently transpose the stored size.
     */
    public HotspotImageData(int originalImageHeight, int originalImageWidth,
                            int resizedImageHeight, int resizedImageWidth,
                            int smartFitOffsetX, int smartFitOffsetY) {
        this.originalImageHeight = originalImageHeight;
        this.originalImageWidth = originalImageWidth;
        this.resizedImageHeight = resizedImageHeight;
        this.resizedImageWidth = resizedImageWidth;
        this.smartFitOffsetX = smartFitOffsetX;
        this.smartFitOffsetY = smartFitOffsetY;
    }
}
