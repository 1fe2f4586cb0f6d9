/*
 * Extends the jPCT Object3D so that children added through addChild are also kept in its own list.
 * The lighting, colour, shader and collision setters, world membership and the bounding box then
 * act on those children rather than on the assembly object.
 */
package com.valrinor.talvario.helpers.graphics3d;

import com.threed.jpct.GLSLShader;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.World;

import java.util.LinkedList;

public class Object3DAssembly extends Object3D {
    /**
     * Holds only children added through this class's addChild, in insertion order.
     */
    private LinkedList<Object3D> mChildren = new LinkedList<>();

    public Object3DAssembly(int numPolys) {
        super(numPolys);
    }

    @Override
    public void addChild(Object3D child) {
        super.addChild(child);
        mChildren.add(child);
    }

    /**
     * This setter and the next three skip the superclass and change only the listed children.
     */
    public void setLighting(int lighting) {
        for (Object3D o3d : mChildren) {
            o3d.setLighting(lighting);
        }
    }

    public void setAdditionalColor(RGBColor col) {
        for (Object3D o3d : mChildren) {
            o3d.setAdditionalColor(col);
        }
    }

    public void setShader(GLSLShader shader) {
        for (Object3D o3d : mChildren) {
            o3d.setShader(shader);
        }
    }

    public void setCollisionMode(int mode) {
        for (Object3D o3d : mChildren) {
            o3d.setCollisionMode(mode);
        }
    }

    public void addChildToWorld(World world) {
        for (Object3D o3d : mChildren) {
            world.addObject(o3d);
        }
    }

    public void removeFromWorld(World world) {
        for (Object3D o3d : mChildren) {
            world.removeObject(o3d);
        }
    }

    /**
     * Merges the child mesh boxes. With no children, every axis comes back with min
     * Float.MAX_VALUE and max -Float.MAX_VALUE.
     */
    public float[] getBoundingBox() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float minZ = Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
        for (Object3D o3d : mChildren) {
            float[] subBbox = o3d.getMesh().getBoundingBox();
            minX = Math.min(subBbox[0], minX);
            minY = Math.min(subBbox[2], minY);
            minZ = Math.min(subBbox[4], minZ);
            maxX = Math.max(subBbox[1], maxX);
            maxY = Math.max(subBbox[3], maxY);
            maxZ = Math.max(subBbox[5], maxZ);
        }
        return new float[] { minX, maxX, minY, maxY, minZ, maxZ };
    }
}
