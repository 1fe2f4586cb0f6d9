package com.evrinex.valrinor.util.multitouch;

/** A touch that went down and up without moving. */
public class TapEvent {
    public final float x, y;

    public TapEvent(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }

    public float getY() { return y; }
}
