// Stand-in for the jPCT renderer (not served): a line strip kept with its points and colour.
package com.threed.jpct;

/**
 * setPercentage does nothing here; in jPCT it sets how much of the line is drawn.
 */
public class Polyline {
    private SimpleVector[] points;
    private RGBColor color;
    private boolean visible = true;
    private float width = 1;
    public Polyline(SimpleVector[] points, RGBColor color) { update(points); this.color = color; }
    public void update(SimpleVector[] p) { points = p.clone(); }
    public SimpleVector[] getPoints() { return points.clone(); }
    public void setColor(RGBColor c) { color = c; }
    public RGBColor getColor() { return color; }
    public void setVisible(boolean v) { visible = v; }
    public boolean isVisible() { return visible; }
    public void setWidth(float w) { width = w; }
    public float getWidth() { return width; }
    public void setPercentage(float p) {}
    public void setTransparencyMode(int m) {}
}
