// Stand-in for the jPCT renderer (not served): 4x4 matrix for row vectors (v * M), translation in row 3.
package com.threed.jpct;

public class Matrix implements java.io.Serializable {
    float[][] mat = new float[4][4];
    public Matrix() { setIdentity(); }
    public Matrix(Matrix m) { setTo(m); }
    public void setIdentity() { for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) mat[i][j] = i == j ? 1 : 0; }
    public boolean isIdentity() { return equals(new Matrix()); }
    public void setTo(Matrix m) { for (int i = 0; i < 4; i++) mat[i] = m.mat[i].clone(); }
    public Matrix cloneMatrix() { return new Matrix(this); }
    public float get(int r, int c) { return mat[r][c]; }
    public void set(int r, int c, float v) { mat[r][c] = v; }
    public void setRow(int r, float a, float b, float c, float d) { mat[r] = new float[]{a, b, c, d}; }
    public void setColumn(int c, float a, float b, float d, float e) { mat[0][c] = a; mat[1][c] = b; mat[2][c] = d; mat[3][c] = e; }
    public float[] getDump() {
        float[] d = new float[16];
        for (int i = 0; i < 16; i++) d[i] = mat[i / 4][i % 4];
        return d;
    }
    public void setDump(float[] d) { for (int i = 0; i < 16; i++) mat[i / 4][i % 4] = d[i]; }
    public void fillDump(float[] d) { System.arraycopy(getDump(), 0, d, 0, 16); }
    public void matMul(Matrix m) {
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) for (int k = 0; k < 4; k++) r[i][j] += mat[i][k] * m.mat[k][j];
        mat = r;
    }
    private void rot(int a, int b, float w) {
        Matrix m = new Matrix();
        float c = (float) Math.cos(w), s = (float) Math.sin(w);
        m.mat[a][a] = c; m.mat[a][b] = s; m.mat[b][a] = -s; m.mat[b][b] = c;
        matMul(m);
    }
    public void rotateX(float w) { rot(1, 2, w); }
    public void rotateY(float w) { rot(2, 0, w); }
    public void rotateZ(float w) { rot(0, 1, w); }
    public void rotateAxis(SimpleVector axis, float w) {
        SimpleVector n = axis.normalize();
        float c = (float) Math.cos(w), s = (float) Math.sin(w), t = 1 - c;
        Matrix m = new Matrix();
        m.setRow(0, t * n.x * n.x + c, t * n.x * n.y + s * n.z, t * n.x * n.z - s * n.y, 0);
        m.setRow(1, t * n.x * n.y - s * n.z, t * n.y * n.y + c, t * n.y * n.z + s * n.x, 0);
        m.setRow(2, t * n.x * n.z + s * n.y, t * n.y * n.z - s * n.x, t * n.z * n.z + c, 0);
        matMul(m);
    }
    public void translate(float x, float y, float z) { mat[3][0] += x; mat[3][1] += y; mat[3][2] += z; }
    public void translate(SimpleVector v) { translate(v.x, v.y, v.z); }
    public SimpleVector getTranslation() { return new SimpleVector(mat[3][0], mat[3][1], mat[3][2]); }
    public SimpleVector getXAxis() { return new SimpleVector(mat[0][0], mat[0][1], mat[0][2]); }
    public SimpleVector getYAxis() { return new SimpleVector(mat[1][0], mat[1][1], mat[1][2]); }
    public SimpleVector getZAxis() { return new SimpleVector(mat[2][0], mat[2][1], mat[2][2]); }
    public Matrix transpose() {
        Matrix m = new Matrix();
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) m.mat[i][j] = mat[j][i];
        return m;
    }
    public void scalarMul(float f) { for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) mat[i][j] *= f; }
    public Matrix invert3x3() { Matrix m = invert(); m.mat[3] = new float[]{0, 0, 0, 1}; return m; }
    public Matrix invert() { Matrix m = new Matrix(); invert(m); return m; }
    public Matrix invert(Matrix dst) {
        double[][] a = new double[4][8];
        for (int i = 0; i < 4; i++) { for (int j = 0; j < 4; j++) a[i][j] = mat[i][j]; a[i][4 + i] = 1; }
        for (int c = 0; c < 4; c++) {
            int p = c;
            for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
            double[] t = a[c]; a[c] = a[p]; a[p] = t;
            double d = a[c][c];
            if (d == 0) { dst.setIdentity(); return dst; }
            for (int j = 0; j < 8; j++) a[c][j] /= d;
            for (int r = 0; r < 4; r++) if (r != c) { double f = a[r][c]; for (int j = 0; j < 8; j++) a[r][j] -= f * a[c][j]; }
        }
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) dst.mat[i][j] = (float) a[i][4 + j];
        return dst;
    }
    public void setOrientation(SimpleVector dir, SimpleVector up) {
        SimpleVector z = dir.normalize(), x = up.calcCross(z).normalize(), y = z.calcCross(x);
        setIdentity();
        setRow(0, x.x, x.y, x.z, 0); setRow(1, y.x, y.y, y.z, 0); setRow(2, z.x, z.y, z.z, 0);
    }
    public void orthonormalize() {
        SimpleVector z = getZAxis().normalize(), x = getYAxis().calcCross(z).normalize(), y = z.calcCross(x);
        setRow(0, x.x, x.y, x.z, 0); setRow(1, y.x, y.y, y.z, 0); setRow(2, z.x, z.y, z.z, 0);
    }
    @Override public boolean equals(Object o) { return o instanceof Matrix && java.util.Arrays.deepEquals(mat, ((Matrix) o).mat); }
    @Override public int hashCode() { return java.util.Arrays.deepHashCode(mat); }
    @Override public String toString() { return java.util.Arrays.deepToString(mat); }
}
