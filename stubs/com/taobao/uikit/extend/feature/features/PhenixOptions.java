// Stand-in for the maker's uikit SDK (not served): options an image view passes on to Phenix.
package com.taobao.uikit.extend.feature.features;

import com.taobao.phenix.bitmap.BitmapProcessor;

public class PhenixOptions {
    public BitmapProcessor[] bitmapProcessors;

    public PhenixOptions bitmapProcessors(BitmapProcessor... processors) { bitmapProcessors = processors; return this; }
}
