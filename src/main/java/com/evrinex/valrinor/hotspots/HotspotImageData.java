package com.evrinex.valrinor.hotspots;

import java.io.Serializable;

/** Size and smart-fit offset of a design's hotspot image. */
public class HotspotImageData implements Serializable {
    public int originalImageHeight;
    public int originalImageWidth;
    public int resizedImageHeight;
    public int resizedImageWidth;
    public int smartFitOffsetX;
    public int smartFitOffsetY;
}
