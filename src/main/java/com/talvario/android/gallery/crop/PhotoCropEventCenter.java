/*
 * Process-wide singleton holding the single listener for crop results and cancellations. Setting a
 * listener replaces the previous one.
 */
package com.talvario.android.gallery.crop;

import android.app.Activity;

import com.talvario.android.gallery.crop.model.ImageCropOutputModel;

import java.util.ArrayList;

public class PhotoCropEventCenter {

    public static PhotoCropEventCenter getInstance() {
        return PhotoCropEventCenter.InstanceHolder.INSTANCE;
    }

    private PhotoCropEventCenter() {
    }

    /**
     * 当前裁剪监听
     */
    public CropEventListener cropEventListener;

    public CropEventListener getCropEventListener() {
        return cropEventListener;
    }

    public void setCropEventListener(CropEventListener cropEventListener) {
        this.cropEventListener = cropEventListener;
    }

    /**
     * Receives the Activity that finished or cancelled the crop, plus the output models on
     * success.
     */
    public interface CropEventListener {
        void onCropSuccess(Activity activity, ArrayList<ImageCropOutputModel> data);

        void onCropCancel(Activity activity);
    }

    /**
     * The holder class creates the instance on the first getInstance call, relying on JVM class
     * initialization.
     */
    public static class InstanceHolder {
        public static final PhotoCropEventCenter INSTANCE = new PhotoCropEventCenter();
    }

}
