// Stand-in for the jPCT renderer (not served): an RGBA colour.
package com.threed.jpct;

public class RGBColor implements java.io.Serializable {
    public static final RGBColor BLACK = new RGBColor(0, 0, 0), WHITE = new RGBColor(255, 255, 255), RED = new RGBColor(255, 0, 0),
            GREEN = new RGBColor(0, 255, 0), BLUE = new RGBColor(0, 0, 255);
    private final int r, g, b, a;
    public RGBColor() { this(0, 0, 0); }
    public RGBColor(int r, int g, int b) { this(r, g, b, 255); }
    public RGBColor(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; }
    public int getRed() { return r; }
    public int getGreen() { return g; }
    public int getBlue() { return b; }
    public int getAlpha() { return a; }
    public int getARGB() { return a << 24 | r << 16 | g << 8 | b; }
}
