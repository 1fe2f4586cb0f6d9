package com.evrinex.valrinor.util.multitouch;

/** Two fingers turned by angle (radians). */
public class RotateEvent {
    public final float angle;

    public RotateEvent(float angle) { this.angle = angle; }

    public float getAngle() { return angle; }
}
