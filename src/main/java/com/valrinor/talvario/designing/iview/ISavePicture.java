/*
 * Callbacks for the picture save flow: an uploaded image URL with its type code, a failure, and
 * the final design save.
 */
package com.valrinor.talvario.designing.iview;

import com.valrinor.common.bean.SaveDesign;

public interface ISavePicture {

    void setBitmapUrl(String callbackAddress, int bitmapType);

    void saveFailure();

    void saveDesignToServer(SaveDesign saveDesign);
}
