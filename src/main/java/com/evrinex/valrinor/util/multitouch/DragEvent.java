package com.evrinex.valrinor.util.multitouch;

/** One finger moved from (x - dx, y - dy) to (x, y). */
public class DragEvent extends TapEvent {
    public final float dx, dy;

    public DragEvent(float x, float y, float dx, float dy) { super(x, y); this.dx = dx; this.dy = dy; }

    public float getDx() { return dx; }

    public float getDy() { return dy; }
}
