package com.talvario.android.gallery.camera;

/**
 * A photo taken by the in-app camera.
 */
public class PhotoPic {
    private final String originPath;

    public PhotoPic(String originPath) {
        this.originPath = originPath;
    }

    public String getOriginPath() {
        return originPath;
    }
}
