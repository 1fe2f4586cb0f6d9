/*
 * Wraps one jPCT object, the key object, together with the optional array of every part loaded for
 * a product. build() sorts the parts: it tags mask and flare parts through sort offsets and
 * records the shadow, glass and mask indices. It then picks the key object from the remaining
 * parts and hangs every other part beneath it as a child. Transform, naming and rendering setters
 * act on the key object alone, while addToWorld and removeFromWorld handle an Object3DAssembly
 * key, the part array or a single object.
 */
package com.valrinor.talvario.helpers.graphics3d;

import com.evrinex.valrinor.database.obj.Product;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public class HSObject3D implements Cloneable {
    /**
     * Every delegating setter goes through this object. When it is an Object3DAssembly, bounds,
     * centre and world membership are handled differently.
     */
    public Object3D mKeyObject = null;
    public Object3D[] mAllGeometries;
    /**
     * Indices into mAllGeometries filled by build(); -1 means no such part was found.
     */
    public int mShadowIndex = -1;
    public int mGlassIndex = -1;
    public int mFirstMaskIndex = -1;
    public Product mProduct;
    public int mOperationType = 0;
    public float mStepScale;
    public float mStepAngle;
    public SimpleVector mPosition;
    public HSObject3D mPreObject3D;

    public HSObject3D(Object3D object) {
        this(object, null);
    }

    public HSObject3D(Object3D object, Object3D[] allGeometries) {
        mKeyObject = object;
        mAllGeometries = allGeometries;
    }

    /**
     * Needs a non-null, non-empty mAllGeometries, and shadow is matched by reference. For parts
     * [shadow, body, glass, mask] it records shadow 0, glass 2 and mask 3, and returns part 1 as
     * the key.
     */
    public Object3D build(Object3D shadow, String texture, String name) {
        mFirstMaskIndex = handleMasks(mAllGeometries);
        handleFlares(mAllGeometries);

        if (mAllGeometries.length >= 2) {
            if (mAllGeometries.length > 2) {
                for (int i = 0; i < mAllGeometries.length; ++i) {
                    if (mAllGeometries[i] == shadow) {
                        mShadowIndex = i;
                    } else if (mAllGeometries[i].getName().toLowerCase().contains("glass")) {
                        mAllGeometries[i].setTransparencyMode(Object3D.TRANSPARENCY_MODE_ADDITIVE);
                        mAllGeometries[i].setTransparency(255);
                        mGlassIndex = i;
                    }
                }
                // The first part that is neither the shadow, the last glass part nor the last mask
                // part becomes the key, replacing any object passed to the constructor.
                for (int i = 0; i < mAllGeometries.length; ++i) {
                    if (mShadowIndex != i && mGlassIndex != i && mFirstMaskIndex != i) {
                        mKeyObject = mAllGeometries[i];
                        break;
                    }
                }
                // Reached only when no part qualified and the constructor gave no object. Develop
                // builds throw here; other builds fall back to part 0.
                if (mKeyObject == null) {
                    DebugUtilities.triggerException("parent model not found");
                    mKeyObject = mAllGeometries[0];
                }
            } else {
                // With exactly two parts, the key is whichever one is not the shadow, and the
                // glass and mask checks are skipped.
                mKeyObject = mAllGeometries[0] != shadow ? mAllGeometries[0] : mAllGeometries[1];
            }

            int count = 0;
            // Every part, the key and the shadow included, is built, compiled and named by
            // position, so name "sofa" gives sofa0, sofa1. Non-key parts become children so they
            // follow the key's transforms.
            for (Object3D item : mAllGeometries) {
                item.setCulling(false);
                item.setTexture(texture);
                item.build();
                item.compile();
                item.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
                item.setName(name + count);
                count++;
                if (mKeyObject != item) {
                    mKeyObject.addChild(item);
                }
            }
        } else {
            // A single part becomes the key and only gets the texture; it is not built or compiled
            // here.
            mKeyObject = mAllGeometries[0];
            mKeyObject.setTexture(texture);
        }
        mKeyObject.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
        return mKeyObject;
    }

    public void removeFromWorld(World world) {
        // The part array takes precedence here, whereas addToWorld checks for an assembly first.
        if (mAllGeometries != null) {
            for (Object3D singleGeometry : mAllGeometries) {
                world.removeObject(singleGeometry);
            }
        } else {
            if (mKeyObject instanceof Object3DAssembly) {
                ((Object3DAssembly) mKeyObject).removeFromWorld(world);
            } else if (mKeyObject != null) {
                world.removeObject(mKeyObject);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are also equal when they share the same key object instance.
        return super.equals(obj) || (obj instanceof HSObject3D && mKeyObject == ((HSObject3D) obj).mKeyObject);
    }

    public int getShadowIndex() {
        return mShadowIndex;
    }

    public int getGlassIndex() {
        return mGlassIndex;
    }

    public int getFirstMaskIndex() {
        return mFirstMaskIndex;
    }

    public Object3D getKeyObject() {
        return mKeyObject;
    }

    public Object3D[] getAllGeometries() {
        return mAllGeometries;
    }

    public void rotateX(float w) {
        mKeyObject.rotateX(w);
    }

    public void build() {
        mKeyObject.build();
    }

    public void setName(String name) {
        mKeyObject.setName(name);
    }

    public void setRotationMatrix(Matrix matrix) {
        mKeyObject.setRotationMatrix(matrix);
    }


    public void scale(float scale) {
        // Anything thrown by the scale call is printed and not passed on.
        try {
            mKeyObject.scale(scale);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public SimpleVector getTranslation() {
        return mKeyObject.getTranslation();
    }

    public void setScale(float scale) {
        mKeyObject.setScale(scale);
    }

    public void setStepScale(float stepScale) {
        mStepScale = stepScale;
    }

    public float getStepScale() {
        return mStepScale;
    }

    public void setStepRotate(float stepAngle) {
        mStepAngle = stepAngle;
    }

    public float getStepRotate() {
        return mStepAngle;
    }

    public void setStepPosition(SimpleVector position) {
        mPosition = position;
    }

    public SimpleVector getStepPositions() {
        return mPosition;
    }

    public void setTranslationMatrix(Matrix trans) {
        mKeyObject.setTranslationMatrix(trans);
    }

    public float getScale() {
        return mKeyObject.getScale();
    }

    public void rotateY(float w) {
        mKeyObject.rotateY(w);
    }

    public void clearTranslation() {
        mKeyObject.clearTranslation();
    }

    public void translate(float x, float y, float z) {
        mKeyObject.translate(x, y, z);
    }

    public String getName() {
        return mKeyObject.getName();
    }

    public void setShader(GLSLShader shader) {
        mKeyObject.setShader(shader);
    }

    public void setLighting(int mode) {
        mKeyObject.setLighting(mode);
    }

    public void setAdditionalColor(RGBColor col) {
        mKeyObject.setAdditionalColor(col);
    }

    public void setCollisionMode(int mode) {
        mKeyObject.setCollisionMode(mode);
    }

    /**
     * Returned arrays use the layout minX, maxX, minY, maxY, minZ, maxZ.
     */
    public float[] getBoundingBox() {
        if (mKeyObject instanceof Object3DAssembly) {
            return ((Object3DAssembly) mKeyObject).getBoundingBox();
        } else {
            return mKeyObject.getMesh().getBoundingBox();
        }
    }

    public SimpleVector getCenter() {
        if (mKeyObject instanceof Object3DAssembly) {
            // For an assembly, the centre is the middle of the merged child box, so {-1, 3, 0, 2,
            // -2, 2} gives (1, 1, 0). That point is then moved by the key object's world
            // transformation.
            float[] boundingBox = getBoundingBox();
            SimpleVector center = new SimpleVector((boundingBox[0] + boundingBox[1]) * 0.5f, (boundingBox[2] + boundingBox[3]) * 0.5f,
                    (boundingBox[4] + boundingBox[5]) * 0.5f);
            center.matMul(mKeyObject.getWorldTransformation());
            return center;
        } else {
            return mKeyObject.getCenter();
        }
    }

    public void addToWorld(World world) {
        if (mKeyObject instanceof Object3DAssembly) {
            ((Object3DAssembly) mKeyObject).addChildToWorld(world);
        } else if (mAllGeometries != null) {
            for (Object3D singleGeometry : mAllGeometries) {
                world.addObject(singleGeometry);
            }
        } else {
            world.addObject(mKeyObject);
        }
    }

    /**
     * Gives every part whose name contains "mask" a sort offset of -100000 plus a random 0 to 49.
     * Returns the last such index, or -1 if there is none.
     */
    public final int handleMasks(Object3D[] allObject) {
        int maskIndex = -1;
        for (int i = 0, number = allObject.length; i < number; i++) {
            if (allObject[i].getName().toLowerCase().contains("mask")) {
                allObject[i].setSortOffset((int) (Math.random() * 50) + -100000);
                maskIndex = i;
            }
        }
        return maskIndex;
    }

    /**
     * Flares get the opposite offset, 100000 plus 0 to 49, and the additive transparency mode at
     * level 255.
     */
    public final void handleFlares(Object3D[] allObject) {
        for (Object3D object : allObject) {
            if (object.getName().toLowerCase().contains("flare")) {
                object.setSortOffset((int) (Math.random() * 50) + 100000);
                object.setTransparencyMode(Object3D.TRANSPARENCY_MODE_ADDITIVE);
                object.setTransparency(255);
            }
        }
    }

    public void setProduct(Product rootProd) {
        mProduct = rootProd;
    }

    public Product getProduct() {
        return mProduct;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public void setOperationType(int type) {
        this.mOperationType = type;
    }

    /**
     * previous HSObject3D.
     *
     * @return the previous HSObject3D, if exist.
     */
    public HSObject3D getPreObject3D() {
        return mPreObject3D;
    }

    public void setPreObject3D(HSObject3D object) {
        this.mPreObject3D = object;
    }

    @Override
    public HSObject3D clone() {
        // Object.clone copies fields shallowly, so the clone shares the key object, the part
        // array, the product and the previous link. The catch is not reached because the class
        // implements Cloneable.
        HSObject3D o = null;
        try {
            o = (HSObject3D) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return o;
    }
}
