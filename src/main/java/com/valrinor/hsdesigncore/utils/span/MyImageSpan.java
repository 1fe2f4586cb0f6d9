/*
 * Image span subclass built with no bitmap, for subclasses.
 */
package com.valrinor.hsdesigncore.utils.span;

import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {


    protected MyImageSpan() {
        super((Bitmap) null);
    }
}
