// Stand-in for the maker's Phenix image SDK (not served): a step applied to a decoded bitmap.
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    String getId();
    Bitmap process(String url, Bitmap source);
}
