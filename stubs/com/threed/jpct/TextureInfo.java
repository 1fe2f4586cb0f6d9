// Stand-in for the jPCT renderer (not served): a texture id with its uv coordinates.
package com.threed.jpct;

public class TextureInfo {
    public static final int MODE_MODULATE = 0, MODE_ADD = 1;
    final int textureId;
    final float[] uv;
    public TextureInfo(int id) { textureId = id; uv = new float[0]; }
    public TextureInfo(int id, float u0, float v0, float u1, float v1, float u2, float v2) { textureId = id; uv = new float[]{u0, v0, u1, v1, u2, v2}; }
    public void add(int id, int mode) {}
}
