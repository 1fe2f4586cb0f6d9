// Stand-in for the jPCT renderer (not served): polygon count and per-polygon texture ids of an Object3D.
package com.threed.jpct;

public class PolygonManager implements java.io.Serializable {
    int count;
    private final java.util.Map<Integer, Integer> textures = new java.util.HashMap<>();
    public int getMaxPolygonID() { return count; }
    public int getPolygonTexture(int polyId) { Integer t = textures.get(polyId); return t == null ? 0 : t; }
    public void setPolygonTexture(int polyId, int tid) { textures.put(polyId, tid); }
    public void setPolygonTexture(int polyId, TextureInfo ti) { textures.put(polyId, ti.textureId); }
}
