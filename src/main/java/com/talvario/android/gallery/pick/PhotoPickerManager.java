/*
 * Singleton that holds an optional custom picker UI style. The getter falls back to
 * DefaultPhotoPickerUIStyle's shared instance, so the cell views can read corner radii without
 * null checks.
 */
package com.talvario.android.gallery.pick;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.interf.IPhotoPickerUIStyle;
import com.talvario.android.gallery.interf.impl.DefaultPhotoPickerUIStyle;

public class PhotoPickerManager {

    public static class InstanceHolder {
        public static final PhotoPickerManager INSTANCE = new PhotoPickerManager();
    }

    public IPhotoPickerUIStyle photoPickerUIStyle;

    public static PhotoPickerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PhotoPickerManager() {
    }

    @NonNull
    public IPhotoPickerUIStyle getPhotoPickerUIStyle() {
        return photoPickerUIStyle != null ? photoPickerUIStyle : DefaultPhotoPickerUIStyle.getInstance();
    }

    /**
     * Passing null brings back the default style on the next get.
     */
    public void setPhotoPickerUIStyle(IPhotoPickerUIStyle photoPickerUIStyle) {
        this.photoPickerUIStyle = photoPickerUIStyle;
    }
}
