/*
 * Mutable snapshot of an image's crop editing state: a transform matrix, a rotation value and the
 * index of the chosen aspect ratio. The setter stores the Matrix by reference, so later changes to
 * that object show up in the entry.
 */
package com.talvario.android.gallery.crop.model;

import android.graphics.Matrix;

public class CropImageStateEntry {
    public Matrix matrix;
    public float currentRotate;
    public int currentAspectIndex;

    public int getCurrentAspectIndex() {
        return currentAspectIndex;
    }

    public void setCurrentAspectIndex(int currentAspectIndex) {
        this.currentAspectIndex = currentAspectIndex;
    }


    public float getCurrentRotate() {
        return currentRotate;
    }

    public void setCurrentRotate(float currentRotate) {
        this.currentRotate = currentRotate;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

}
