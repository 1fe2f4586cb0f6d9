// Stand-in for ARCore (not served): a rigid transform, translation plus unit quaternion (x, y, z, w).
package com.google.ar.core;

public class Pose {
    private final float[] t, q;

    public Pose(float[] translation, float[] rotation) {
        t = translation.clone();
        q = rotation.clone();
    }

    public static Pose makeRotation(float x, float y, float z, float w) {
        return new Pose(new float[3], new float[]{x, y, z, w});
    }

    /** this * rhs: rhs is applied first, then this. */
    public Pose compose(Pose rhs) {
        float[] a = q, b = rhs.q, r = rotate(rhs.t);
        return new Pose(new float[]{t[0] + r[0], t[1] + r[1], t[2] + r[2]}, new float[]{
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]});
    }

    private float[] rotate(float[] v) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        // v + 2w(u x v) + 2u x (u x v), u = (x, y, z)
        float cx = y * v[2] - z * v[1], cy = z * v[0] - x * v[2], cz = x * v[1] - y * v[0];
        return new float[]{v[0] + 2 * (w * cx + y * cz - z * cy), v[1] + 2 * (w * cy + z * cx - x * cz),
                v[2] + 2 * (w * cz + x * cy - y * cx)};
    }
}
