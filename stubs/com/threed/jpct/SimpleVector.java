// Stand-in for the jPCT renderer (not served): plain 3D vector math, row vectors times Matrix as jPCT does.
package com.threed.jpct;

public class SimpleVector implements java.io.Serializable {
    public static final SimpleVector ORIGIN = new SimpleVector(0, 0, 0);
    public float x, y, z;
    public SimpleVector() {}
    public SimpleVector(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public SimpleVector(double x, double y, double z) { this((float) x, (float) y, (float) z); }
    public SimpleVector(SimpleVector v) { this(v.x, v.y, v.z); }
    public SimpleVector(float[] v) { this(v[0], v[1], v[2]); }
    public static SimpleVector create() { return new SimpleVector(); }
    public static SimpleVector create(float x, float y, float z) { return new SimpleVector(x, y, z); }
    public void set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void set(SimpleVector v) { set(v.x, v.y, v.z); }
    public void add(SimpleVector v) { x += v.x; y += v.y; z += v.z; }
    public void sub(SimpleVector v) { x -= v.x; y -= v.y; z -= v.z; }
    public void scalarMul(float f) { x *= f; y *= f; z *= f; }
    public SimpleVector calcAdd(SimpleVector v) { return new SimpleVector(x + v.x, y + v.y, z + v.z); }
    public SimpleVector calcSub(SimpleVector v) { return new SimpleVector(x - v.x, y - v.y, z - v.z); }
    public SimpleVector calcCross(SimpleVector v) { return new SimpleVector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x); }
    public float calcDot(SimpleVector v) { return x * v.x + y * v.y + z * v.z; }
    public float length() { return (float) Math.sqrt(x * x + y * y + z * z); }
    public float distance(SimpleVector v) { return calcSub(v).length(); }
    public float calcAngle(SimpleVector v) {
        float d = length() * v.length();
        return d == 0 ? 0 : (float) Math.acos(Math.max(-1, Math.min(1, calcDot(v) / d)));
    }
    /**
     * Same exact result as calcAngle here, where jPCT uses a faster approximation.
     */
    public float calcAngleFast(SimpleVector v) { return calcAngle(v); }
    public SimpleVector normalize() {
        float l = length();
        return l == 0 ? new SimpleVector(this) : new SimpleVector(x / l, y / l, z / l);
    }
    public SimpleVector normalize(SimpleVector out) { out.set(normalize()); return out; }
    public void makeEqualLength(SimpleVector v) {
        float l = length(), t = v.length();
        if (l > t && l != 0) scalarMul(t / l);
    }
    public void matMul(Matrix m) {
        float[][] a = m.mat;
        float nx = x * a[0][0] + y * a[1][0] + z * a[2][0] + a[3][0];
        float ny = x * a[0][1] + y * a[1][1] + z * a[2][1] + a[3][1];
        float nz = x * a[0][2] + y * a[1][2] + z * a[2][2] + a[3][2];
        set(nx, ny, nz);
    }
    public void rotate(Matrix m) {
        float[][] a = m.mat;
        set(x * a[0][0] + y * a[1][0] + z * a[2][0], x * a[0][1] + y * a[1][1] + z * a[2][1], x * a[0][2] + y * a[1][2] + z * a[2][2]);
    }
    public void rotateX(float w) { Matrix m = new Matrix(); m.rotateX(w); rotate(m); }
    public void rotateY(float w) { Matrix m = new Matrix(); m.rotateY(w); rotate(m); }
    public void rotateZ(float w) { Matrix m = new Matrix(); m.rotateZ(w); rotate(m); }
    public void rotateAxis(SimpleVector axis, float angle) { Matrix m = new Matrix(); m.rotateAxis(axis, angle); rotate(m); }
    public Matrix getRotationMatrix() { return getRotationMatrix(new SimpleVector(0, 1, 0)); }
    public Matrix getRotationMatrix(SimpleVector up) {
        SimpleVector zz = normalize(), xx = up.calcCross(zz).normalize(), yy = zz.calcCross(xx);
        Matrix m = new Matrix();
        m.setRow(0, xx.x, xx.y, xx.z, 0); m.setRow(1, yy.x, yy.y, yy.z, 0); m.setRow(2, zz.x, zz.y, zz.z, 0);
        return m;
    }
    public SimpleVector reflect(SimpleVector n) {
        SimpleVector r = new SimpleVector(n); r.scalarMul(2 * calcDot(n)); return calcSub(r);
    }
    public float[] toArray() { return new float[]{x, y, z}; }
    @Override public boolean equals(Object o) {
        return o instanceof SimpleVector && ((SimpleVector) o).x == x && ((SimpleVector) o).y == y && ((SimpleVector) o).z == z;
    }
    @Override public int hashCode() { return java.util.Arrays.hashCode(toArray()); }
    @Override public String toString() { return "(" + x + "," + y + "," + z + ")"; }
}
