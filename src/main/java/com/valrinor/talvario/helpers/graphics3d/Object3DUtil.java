/*
 * Computes a box for a product's geometry as {minX, maxX, minY, maxY, minZ, maxZ}. It merges the
 * mesh boxes of a single product, or of every child of an assembly product.
 */
package com.valrinor.talvario.helpers.graphics3d;

import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.database.obj.ProductAssembly;
import com.threed.jpct.Object3D;

public class Object3DUtil {
    public static float[] getBoundingBox(Product rootProd) {
        float[] bbox = null;
        if (!(rootProd instanceof ProductAssembly)) {
            Object3D[] r = rootProd.getGeometry();
            // A product without geometry gets an all-zero box.
            if (r == null) {
                return new float[] {0, 0, 0, 0, 0, 0};
            }
            return getBoundingBox(r, null);
        } else {
            // Children without geometry are skipped, and bbox carries the running result from one
            // child to the next.
            for (Product child : ((ProductAssembly) rootProd).getChildren()) {
                Object3D[] r = child.getGeometry();
                if (r == null) {
                    continue;
                }
                bbox = getBoundingBox(r, bbox);
            }
        }
        if (bbox == null) {
            // No child geometry found.
            return new float[] {0, 0, 0, 0, 0, 0};
        }
        return bbox;
    }

    public static float[] getBoundingBox(Object3D[] results, float[] bbox) {
        for (Object3D o3d : results) {
            float[] subBbox = o3d.getMesh().getBoundingBox();
            // When no box is passed in, the first mesh's array becomes the accumulator and later
            // meshes widen it in place. An empty array with a null bbox returns null.
            if (bbox == null) {
                bbox = subBbox;
            } else {
                bbox[0] = Math.min(bbox[0], subBbox[0]);
                bbox[1] = Math.max(bbox[1], subBbox[1]);
                bbox[2] = Math.min(bbox[2], subBbox[2]);
                bbox[3] = Math.max(bbox[3], subBbox[3]);
                bbox[4] = Math.min(bbox[4], subBbox[4]);
                bbox[5] = Math.max(bbox[5], subBbox[5]);
            }
        }
        return bbox;
    }
}
