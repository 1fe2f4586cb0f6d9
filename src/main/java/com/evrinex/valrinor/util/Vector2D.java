package com.evrinex.valrinor.util;

/** A point or direction on the screen, as TouchManager tracks touches. */
public class Vector2D {
    public float x;
    public float y;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D v) {
        this(v.x, v.y);
    }

    public void set(Vector2D v) {
        x = v.x;
        y = v.y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getLength() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    /** Angle in radians turning b onto a, in (-pi, pi]. */
    public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
        return (float) Math.atan2(a.y * b.x - a.x * b.y, a.x * b.x + a.y * b.y);
    }
}
