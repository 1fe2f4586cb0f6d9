// Stand-in for the jPCT renderer (not served): a frame of the given size; clear/draw/display draw nothing.
package com.threed.jpct;

public class FrameBuffer {
    private final int width, height;
    public FrameBuffer(int w, int h) { width = w; height = h; }
    public FrameBuffer(Object gl, int w, int h) { this(w, h); }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public float getCenterX() { return width / 2f; }
    public float getCenterY() { return height / 2f; }
    public void clear() {}
    public void clear(RGBColor c) {}
    public void display() {}
    public void dispose() {}
    public void freeMemory() {}
    public void setPaintListener(Object l) {}
    public int[] getPixels() { return new int[width * height]; }
}
