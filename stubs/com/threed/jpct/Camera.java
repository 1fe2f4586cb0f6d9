// Stand-in for the jPCT renderer (not served): position and orientation (back matrix: camera space rows) with a field of view.
package com.threed.jpct;

public class Camera implements java.io.Serializable {
    public static final int CAMERA_MOVEIN = 1, CAMERA_MOVEOUT = 2, CAMERA_MOVEDOWN = 3, CAMERA_MOVEUP = 4, CAMERA_MOVELEFT = 5, CAMERA_MOVERIGHT = 6;
    SimpleVector position = new SimpleVector();
    Matrix back = new Matrix();
    private float fov = Config.defaultCameraFOV;
    public SimpleVector getPosition() { return new SimpleVector(position); }
    public void setPosition(SimpleVector p) { position = new SimpleVector(p); }
    public void setPosition(float x, float y, float z) { position = new SimpleVector(x, y, z); }
    public Matrix getBack() { return back; }
    public void setBack(Matrix m) { back = m; }
    public SimpleVector getDirection() { return new SimpleVector(back.get(0, 2), back.get(1, 2), back.get(2, 2)); }
    public SimpleVector getUpVector() { return new SimpleVector(-back.get(0, 1), -back.get(1, 1), -back.get(2, 1)); }
    public SimpleVector getSideVector() { return new SimpleVector(back.get(0, 0), back.get(1, 0), back.get(2, 0)); }
    public void setOrientation(SimpleVector dir, SimpleVector up) {
        SimpleVector z = dir.normalize(), y = new SimpleVector(-up.x, -up.y, -up.z), x = y.calcCross(z).normalize();
        y = z.calcCross(x).normalize();
        back = new Matrix();
        back.setColumn(0, x.x, x.y, x.z, 0); back.setColumn(1, y.x, y.y, y.z, 0); back.setColumn(2, z.x, z.y, z.z, 0);
    }
    public void lookAt(SimpleVector target) { setOrientation(target.calcSub(position), getUpVector().length() == 0 ? new SimpleVector(0, -1, 0) : getUpVector()); }
    public void moveCamera(int mode, float speed) {
        SimpleVector d = mode == CAMERA_MOVEIN || mode == CAMERA_MOVEOUT ? getDirection() : mode <= CAMERA_MOVEUP ? getUpVector() : getSideVector();
        d.scalarMul(mode == CAMERA_MOVEOUT || mode == CAMERA_MOVEDOWN || mode == CAMERA_MOVELEFT ? -speed : speed);
        position.add(d);
    }
    public void moveCamera(SimpleVector dir, float speed) { SimpleVector d = dir.normalize(); d.scalarMul(speed); position.add(d); }
    public void rotateCameraX(float w) { back.rotateX(w); }
    public void rotateCameraY(float w) { back.rotateY(w); }
    public void rotateCameraZ(float w) { back.rotateZ(w); }
    public void rotateCameraAxis(SimpleVector a, float w) { back.rotateAxis(a, w); }
    public void rotateX(float w) { rotateCameraX(w); }
    public void rotateY(float w) { rotateCameraY(w); }
    public void rotateZ(float w) { rotateCameraZ(w); }
    private float minFov = 0, maxFov = Float.MAX_VALUE;
    public void setFOVLimits(float min, float max) { minFov = min; maxFov = max; setFOV(fov); }
    public void setFOV(float f) { fov = Math.max(minFov, Math.min(maxFov, f)); }
    public float getFOV() { return fov; }
    private float yfov = -1;
    public void setYFOV(float f) { yfov = f; }
    public float getYFOV() { return yfov < 0 ? fov : yfov; }
    public float convertDEGAngleIntoFOV(float deg) { return convertRADAngleIntoFOV((float) Math.toRadians(deg)); }
    public float convertRADAngleIntoFOV(float a) { return (float) (2 * Math.tan(a / 2)); }
    public float convertFOVIntoRADAngle(float f) { return (float) (2 * Math.atan(f / 2)); }
    public void align(Object3D o) { back = o.getRotationMatrix().invert3x3(); }
}
