/*
 * Opens the first camera whose facing matches the request, stores that camera's sensor orientation
 * in CameraUtil.sCameraOrientation, and returns the subclass's onConfig result. Callers use
 * mCamera directly. release stops the preview, frees the camera and clears the field; open calls
 * it first, so this object holds at most one camera.
 */
package com.talvario.android.gallery.camera;

import android.hardware.Camera;

/**
 * One opened android.hardware.Camera; subclasses set its parameters in onConfig.
 */
public abstract class BaseCamera {
    public Camera mCamera;

    public abstract boolean onConfig();

    public abstract boolean autoFocusSupported();

    /** Opens the camera facing that way (Camera.CameraInfo.CAMERA_FACING_*); false when none opens. */
    public boolean open(int facing) {
        release();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    mCamera = Camera.open(i);
                    CameraUtil.sCameraOrientation = info.orientation;
                    return onConfig();
                } catch (RuntimeException e) {
                    // Camera.open throws RuntimeException when the camera cannot be opened, so the
                    // loop goes on to any later camera with the same facing.
                    mCamera = null;
                }
            }
        }
        return false;
    }

    public void release() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
