// Stand-in for the jPCT renderer (not served): projection between screen pixels and world space through the Camera.
package com.threed.jpct;

public class Interact2D {
    private static SimpleVector toCam(Camera c, SimpleVector w) {
        SimpleVector v = w.calcSub(c.position); v.rotate(c.back); return v;
    }
    public static SimpleVector project3D2D(Camera c, FrameBuffer fb, SimpleVector world) {
        SimpleVector v = toCam(c, world);
        if (v.z <= 0) return null;
        float f = fb.getWidth() / c.getFOV();
        return new SimpleVector(fb.getCenterX() + v.x / v.z * f, fb.getCenterY() + v.y / v.z * f, 1 / v.z);
    }
    public static SimpleVector projectCenter3D2D(Camera c, FrameBuffer fb, Object3D o) { return project3D2D(c, fb, o.getTransformedCenter()); }
    public static SimpleVector projectCenter3D2D(FrameBuffer fb, Object3D o) {
        World w = o.getWorld();
        return w == null ? null : projectCenter3D2D(w.getCamera(), fb, o);
    }
    public static SimpleVector reproject2D3D(Camera c, FrameBuffer fb, int x, int y) { return reproject2D3D(c, fb, x, y, 1); }
    public static SimpleVector reproject2D3D(Camera c, FrameBuffer fb, int x, int y, float z) {
        float f = fb.getWidth() / c.getFOV();
        return new SimpleVector((x - fb.getCenterX()) / f * z, (y - fb.getCenterY()) / f * z, z);
    }
    public static SimpleVector reproject2D3DWS(Camera c, FrameBuffer fb, int x, int y) { return reproject2D3DWS(c, fb, x, y, 1); }
    public static SimpleVector reproject2D3DWS(Camera c, FrameBuffer fb, int x, int y, float z) {
        SimpleVector v = reproject2D3D(c, fb, x, y, z); v.rotate(c.back.invert3x3()); return v;
    }
    /**
     * Always null in this stub, as if nothing were hit; jPCT returns the ids of the polygon and
     * object the ray hits.
     */
    public static int[] pickPolygon(VisList l, SimpleVector ray) { return null; }
    public static int getObjectID(int[] res) { return res == null ? -1 : res[1]; }
}
