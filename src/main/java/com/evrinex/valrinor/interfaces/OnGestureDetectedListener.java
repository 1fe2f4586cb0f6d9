package com.evrinex.valrinor.interfaces;

import com.evrinex.valrinor.util.Vector2D;

/**
 * This interface is implemented by the caller to receive gesture event notifications.
 */
public interface OnGestureDetectedListener {
	public void OnTap(int x, int y);
    public void OnDrag(Vector2D start, Vector2D end);
    /**
     * Pinch and rotate pass current and previous values, so implementers derive the per-event
     * change themselves.
     */
    public void OnPinch(float dist, float previousDist);
    public void OnRotate(float angle, float previousAngle, Vector2D fp1, Vector2D fp2);
    public void OnLift(Vector2D start0, Vector2D end0, Vector2D start1, Vector2D end1);
}
