/*
 * Holds one corner point: its x and y position, which CornerType it is, and a Paint each instance
 * creates for itself.
 */
package com.evrinex.valrinor.util;

import android.graphics.Paint;

public class PatchCorner {

	public static enum CornerType {
        tl, tr, br, bl
    };
    public CornerType type;

    public float xPos;
    public float yPos;

    public final Paint circlesPaint = new Paint();

    public PatchCorner( float xPos, float yPos, CornerType type ) {
        this.type = type;
        this.xPos = xPos;
        this.yPos = yPos;
    }

}
