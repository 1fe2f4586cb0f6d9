/*
 * Process-wide singleton that holds the current pick event listener and pick interceptor.
 * PhotoPicker.show writes both before opening the picker, and other code reads them through the
 * getters. Each slot holds a single value, so a new launch overwrites the old one and null clears
 * it.
 */
package com.talvario.android.gallery.pick;

import android.app.Activity;

import com.talvario.android.gallery.base.ImageModel;

import java.util.ArrayList;

public class PhotoPickerEventCenter {

    public PickEventListener pickEventListener;

    public PickInterceptor pickInterceptor;

    public static class InstanceHolder {
        public static final PhotoPickerEventCenter INSTANCE = new PhotoPickerEventCenter();
    }

    private PhotoPickerEventCenter() {

    }

    public static PhotoPickerEventCenter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setPickEventListener(PickEventListener listener) {
        this.pickEventListener = listener;
    }

    public PickEventListener getPickEventListener() {
        return pickEventListener;
    }

    public interface PickEventListener {
        /**
         * Receives the finishing Activity together with the list of picked image models.
         */
        void onPickSuccess(Activity context, ArrayList<ImageModel> imageModels);

        void onPickCancel(Activity context);
    }

    public interface PickInterceptor {
        /**
         * Called with one image model at a time; the boolean lets the caller treat that image
         * differently.
         */
        boolean intercept(ImageModel imageModel);
    }

    public PickInterceptor getPickInterceptor() {
        return pickInterceptor;
    }

    public void setPickInterceptor(PickInterceptor pickInterceptor) {
        this.pickInterceptor = pickInterceptor;
    }
}
