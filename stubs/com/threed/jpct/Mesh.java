// Stand-in for the jPCT renderer (not served): an Object3D's mesh: bounds and vertex controller.
package com.threed.jpct;

public class Mesh implements java.io.Serializable {
    private final Object3D owner;
    Mesh(Object3D o) { owner = o; }
    /** minX, maxX, minY, maxY, minZ, maxZ in object space. */
    public float[] getBoundingBox() { return owner.box(); }
    public boolean setVertexController(GenericVertexController c, boolean modify) { return owner.setVertexController(c, modify); }
    public void applyVertexController() { owner.applyVertexController(); }
    public void removeVertexController() { owner.removeVertexController(); }
}
