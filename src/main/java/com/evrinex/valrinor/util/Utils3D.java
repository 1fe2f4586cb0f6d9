package com.evrinex.valrinor.util;

import com.threed.jpct.Matrix;
import com.threed.jpct.SimpleVector;

/** Matrix helpers for the room analysis data. */
public class Utils3D {
    /** The matrix mirrored along X: x row and x column negated. */
    public static Matrix flipMatrixAlongXaxis(Matrix m) {
        Matrix flip = new Matrix();
        flip.set(0, 0, -1);
        Matrix r = flip.cloneMatrix();
        r.matMul(m);
        r.matMul(flip);
        return r;
    }

    /**
     * Heading (radians, from +Z toward +X) of the matrix's forward axis projected on the floor
     * plane whose normal is down. With setCamera, AppCache's camera direction and up are set from it.
     */
    public static float getHeadingDirectionForMatrix(Matrix m, SimpleVector down, boolean setCamera) {
        SimpleVector n = down.normalize();
        SimpleVector fwd = m.getZAxis();
        SimpleVector onFloor = fwd.calcSub(new SimpleVector(n.x * fwd.calcDot(n), n.y * fwd.calcDot(n), n.z * fwd.calcDot(n)));
        if (setCamera) {
            AppCache.setCameraDirection(fwd.normalize());
            SimpleVector up = new SimpleVector(-n.x, -n.y, -n.z);
            AppCache.setCameraUp(up);
        }
        return (float) Math.atan2(onFloor.x, onFloor.z);
    }
}
