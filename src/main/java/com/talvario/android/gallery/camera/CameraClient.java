/*
 * Ties one RecordCamera to a SurfaceView's surface lifecycle. surfaceCreated stores the holder,
 * opens the camera for the current facing and starts the preview into that holder;
 * surfaceDestroyed releases the camera and drops the holder. switchCamera flips the facing and
 * reopens at once only while a surface is held; otherwise the new facing waits for the next
 * surfaceCreated. capture hands the JPEG data to the registered callback and then restarts the
 * preview, which takePicture stops.
 */
package com.talvario.android.gallery.camera;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the camera preview on a SurfaceView while its surface exists, and takes pictures.
 */
public class CameraClient implements SurfaceHolder.Callback {
    private final RecordCamera camera;
    private SurfaceHolder holder;
    private Camera.PictureCallback pictureCallback;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraClient(Activity activity) {
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        // The size is passed long side first whatever the current orientation, so a 1080x2340
        // portrait screen becomes 2340x1080.
        camera = new RecordCamera(new Point(Math.max(screen.x, screen.y), Math.min(screen.x, screen.y)));
    }

    public void bindSurfaceView(SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(this);
    }

    public void setPictureCallback(Camera.PictureCallback callback) {
        pictureCallback = callback;
    }

    public boolean isFrontCamera() {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void switchCamera() {
        facing = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // holder is null before the first surfaceCreated and after destroy, so no camera is opened
        // without a surface to draw on.
        if (holder != null) {
            start();
        }
    }

    public void capture() {
        if (camera.mCamera != null && pictureCallback != null) {
            camera.mCamera.takePicture(null, null, (data, c) -> {
                pictureCallback.onPictureTaken(data, c);
                c.startPreview();
            });
        }
    }

    public void destroy() {
        camera.release();
        holder = null;
    }

    private void start() {
        if (camera.open(facing)) {
            try {
                camera.mCamera.setPreviewDisplay(holder);
                camera.mCamera.startPreview();
            } catch (Exception e) {
                // If attaching the surface or starting the preview throws, the camera that open
                // just acquired is released rather than left held.
                camera.release();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        destroy();
    }
}
