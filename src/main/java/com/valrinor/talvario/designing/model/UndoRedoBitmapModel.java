/*
 * Holds one bitmap for undo and redo, through a public field and a plain getter and setter.
 */
package com.valrinor.talvario.designing.model;

import android.graphics.Bitmap;

public class UndoRedoBitmapModel {

    public Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

}
