/*
 * Process-wide singleton holding the UI style for the crop screens. The getter falls back to
 * DefaultPhotoCropUIStyle.
 */
package com.talvario.android.gallery.crop;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.interf.IPhotoCropUIStyle;
import com.talvario.android.gallery.interf.impl.DefaultPhotoCropUIStyle;

public class PhotoCropManager {

    public static PhotoCropManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PhotoCropManager() {
    }

    /**
     * 裁剪打底UI
     */
    public IPhotoCropUIStyle photoCropUIStyle;

    public void setPhotoCropUIStyle(IPhotoCropUIStyle photoCropUIStyle) {
        this.photoCropUIStyle = photoCropUIStyle;
    }

    @NonNull
    public IPhotoCropUIStyle getPhotoCropUIStyle() {
        // The default is used when no style was set, or after null was set.
        return photoCropUIStyle == null ? DefaultPhotoCropUIStyle.getInstance() : photoCropUIStyle;
    }


    /**
     * The instance is created on the first getInstance call, through class initialization.
     */
    public static class InstanceHolder {
        public static final PhotoCropManager INSTANCE = new PhotoCropManager();
    }
}
