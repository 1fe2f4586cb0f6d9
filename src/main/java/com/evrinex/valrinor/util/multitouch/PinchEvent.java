package com.evrinex.valrinor.util.multitouch;

/** Two fingers moved apart (scale above 1) or together. */
public class PinchEvent {
    public final float scale;

    public PinchEvent(float scale) { this.scale = scale; }

    public float getScale() { return scale; }
}
