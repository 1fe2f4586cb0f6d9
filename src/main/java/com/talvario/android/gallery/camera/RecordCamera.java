/*
 * Camera setup used for recording. It chooses preview and picture sizes near a desired size within
 * pixel limits, chooses one of the two continuous focus modes if the device has either, sets the
 * display orientation and applies all of it in one parameters update. Whether a focus mode was set
 * is remembered and reported by autoFocusSupported.
 */
package com.talvario.android.gallery.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;

public class RecordCamera extends BaseCamera {

    //1920 * 1080
    public static int MAX_PREVIEW_PIXELS = 2073600;
    public boolean mSupportAutoFocus = false;

    public Point mDesireSize;

    public RecordCamera(Point desiredCaptureRect) {
        mDesireSize = desiredCaptureRect;
        // Overwrites the shared static for every instance. For example, a desired size of 1280x720
        // sets the limit to 921600.
        MAX_PREVIEW_PIXELS = desiredCaptureRect.x * desiredCaptureRect.y;

    }


    @Override
    public boolean onConfig() {

        try {
            final Point preview = CameraUtil.findBestSettingPointSizeValue(mCamera.getParameters().getSupportedPreviewSizes(),
                    mCamera.getParameters().getPreviewSize(), mDesireSize, 25600,
                    MAX_PREVIEW_PIXELS);

            // The picture size is capped at the fixed 2073600, unlike the preview size, which uses
            // the limit from the constructor.
            final Point picture = CameraUtil.findBestSettingPointSizeValue(mCamera.getParameters().getSupportedPictureSizes(),
                    mCamera.getParameters().getPictureSize(), mDesireSize, 153600,
                    2073600);

            Camera.Parameters param = mCamera.getParameters();
            param.setPreviewSize(preview.x, preview.y);
            param.setPictureSize(picture.x, picture.y);
            Log.i("RecordCamera", String.format("find the best previse size = [%d,%d]", preview.x, preview.y));
            Log.i("RecordCamera", String.format("find the best picture size = [%d,%d]", picture.x, picture.y));

            final String theBestFocusMode = CameraUtil.findSupportedValue(mCamera.getParameters().getSupportedFocusModes(),
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            Log.i("RecordCamera", String.format("set camera focus mode = [%s]", theBestFocusMode));
            // When neither continuous mode is supported, the focus mode stays as it was and auto
            // focus is reported as unsupported.
            if (theBestFocusMode != null) {
                param.setFocusMode(theBestFocusMode);
            }
            mSupportAutoFocus = theBestFocusMode != null;

            mCamera.setDisplayOrientation(CameraUtil.getCameraDisplayOrientation());

            // Applied last, so one update carries both sizes and the focus mode.
            mCamera.setParameters(param);

        } catch (Throwable e) {
            Log.e("prepareCamera", e.getMessage());
            // Any failure, including an unsupported parameter set, is logged and reported as a
            // failed setup.
            return false;
        }

        return true;
    }


    @Override
    public boolean autoFocusSupported() {
        return mSupportAutoFocus;
    }

}
