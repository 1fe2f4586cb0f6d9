// Stand-in for the jPCT renderer (not served): a texture with its size; pixels are not uploaded anywhere.
package com.threed.jpct;

import android.graphics.Bitmap;

public class Texture {
    private final int width, height;
    public Texture(Bitmap b) { this(b, false); }
    /**
     * The alpha flag is ignored here; jPCT uses it to choose whether the bitmap's alpha channel is
     * kept.
     */
    public Texture(Bitmap b, boolean alpha) { width = b.getWidth(); height = b.getHeight(); }
    public Texture(int w, int h) { width = w; height = h; }
    /**
     * The colour is ignored, unlike jPCT, which fills the texture with it.
     */
    public Texture(int w, int h, RGBColor c) { this(w, h); }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public static void defaultTo4bpp(boolean b) {}
    public void enable4bpp(boolean b) {}
    public void setTextureCompression(boolean b) {}
    public void setMipmap(boolean m) {}
    public void setClamping(boolean c) {}
    public void setFiltering(boolean f) {}
    public void compress() {}
    public void keepPixelData(boolean k) {}
    public void removeAlpha() {}
}
