package com.valrinor.talvario.designing.render;

import android.graphics.Bitmap;

/**
 * Description: RenderHelper相关接口. <br/>
 */
public interface IRenderHelper {

    /**
     * Returns the current background bitmap.
     */
    Bitmap getBackground();
}
