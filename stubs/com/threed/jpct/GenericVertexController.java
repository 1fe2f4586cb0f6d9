// Stand-in for the jPCT renderer (not served): hands a mesh's vertices to apply().
package com.threed.jpct;

public abstract class GenericVertexController implements java.io.Serializable {
    SimpleVector[] mesh = new SimpleVector[0];
    public SimpleVector[] getDestinationMesh() { return mesh; }
    public SimpleVector[] getSourceMesh() { return mesh; }
    public int getMeshSize() { return mesh.length; }
    public abstract void apply();
    public void updateMesh() { apply(); }
}
