/*
 * Full-screen camera screen that opens the legacy Camera once the CAMERA permission is held, sizes
 * its preview and picture to the surface, and takes one JPEG. initCamera builds the views and
 * opens the camera, and surfaceCallback then calls initPreview and startPreview, which wires up
 * the capture button. A rotation-vector listener keeps rotationMatrix current until a picture
 * arrives. The JPEG callback then freezes sampling, puts the image into AppCache, derives
 * orientation and field of view through useGyro when a gyroscope exists, caches the file and hands
 * its path on before finishing. onPause, onStop and onDestroy each release the camera and
 * unregister the sensor listener, and onResume sets everything up again.
 */
package com.valrinor.hstoolv2.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.interfaces.IHelpDialogEventListener;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.SPUtils;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.State;
import com.evrinex.valrinor.util.UITools;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hstoolapi.IHSToolRouter;
import com.valrinor.hstoolv2.R;
import com.valrinor.hstoolv2.js.GetShootImageDataAction;
import com.valrinor.hstoolv2.publish.adapter.CameraBannerPagerAdapter;
import com.valrinor.hstoolv2.publish.model.HSCameraBannerItem;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.talvario.android.common.ApiCenter;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.utils.ImmersiveStatusBarUtils;

import java.util.Iterator;
import java.util.List;

public class CameraActivity extends FragmentActivity implements SensorEventListener, IHelpDialogEventListener {

    public SurfaceView m_preview = null;
    public SurfaceHolder m_previewHolder = null;
    /**
     * Opened in initCameraParameter and set back to null after each release; surfaceChanged does
     * nothing while it is null.
     */
    public Camera m_camera = null;
    /**
     * Set by startPreview and read by the teardown methods to decide whether stopPreview must be
     * called before release.
     */
    public boolean m_inPreview = false;
    public final boolean m_previewStarted = false;
    public boolean m_hasFlash;
    public SensorManager m_sensorManager;
    public Sensor mRotationVectorSensor;
    /**
     * Chooses the axis remap in useGyro: 1 maps to (Z, -X) and 0 to (X, Z). Only resetOrientation
     * assigns it, always to 1.
     */
    public int m_currentRotation = 1;

    public boolean startOrientationListener = true;
    /**
     * Once true, onSensorChanged ignores every event, so rotationMatrix keeps the values from just
     * before the capture.
     */
    public boolean doneSampling = false;

    public View flipCameraRl;
    public View btnCapture;
    // 提示浮层相关
    public View mRlTip;
    public ViewPager2 vpBanner;
    public boolean canShow = false;
    /**
     * While true, the capture click handler returns without taking a picture.
     */
    public boolean isShowTip = false;

    public final boolean DEBUG_MODE = false;

    public float[] accelGData = new float[3];
    public final float[] bufferedAccelGData = new float[3];
    public float[] magnetData = new float[3];
    public final float[] bufferedMagnetData = new float[3];
    /**
     * Row-major 3x3 matrix, written in onSensorChanged and read by useGyro.
     */
    public final float[] rotationMatrix = new float[9]; //Transform camera coordinate system to world coordinate system

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView, which happens later inside initCamera.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ////检查、申请摄像头权限
        if (isHasCameraPermission()) {
            initCamera();
        } else {
            // Request code 1 is the one onRequestPermissionsResult checks: a grant calls
            // initCamera and a refusal calls denyHandle.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        AnalyticsUtils.getInstance().trackClickEvent("camera", "enter", null);
        //初始化状态栏
        ImmersiveStatusBarUtils.transparentStatusBar(this);
        ImmersiveStatusBarUtils.lightStatusBar(getWindow(), true);
    }

    /**
     * The null checks let this run safely before initCamera has looked up the views.
     */
    public final void removeWarnPopup() {
        if (flipCameraRl != null)
            flipCameraRl.setVisibility(View.GONE);
        if (btnCapture != null)
            btnCapture.setVisibility(View.VISIBLE);
    }

    public final void showTipPopup() {
        if (mRlTip != null) {
            mRlTip.setVisibility(View.VISIBLE);
            // isShowTip is set only when the tip view exists, so a layout without it never blocks
            // capture.
            isShowTip = true;
        }
    }

    public final void resetOrientation() {
        // initTip must run first so that vpBanner and the next-button listener exist before the
        // tip can be shown.
        initTip();
        removeWarnPopup();
        //依据本地缓存,决定是否展示提示界面
        boolean isFirstShow = (boolean) SPUtils.get("is_first_show_camera_tip", true);
        if (isFirstShow) {
            //首次打开,展示提示界面
            showTipPopup();
        }
        m_currentRotation = 1;
    }

    /**
     * 初始化相机参数
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initCamera() {
        this.startOrientationListener = true;
        m_hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Every call inflates the layout again, so all view fields and listeners below are fetched
        // and attached afresh.
        setContentView(R.layout.hs_activity_camera);
        //关闭
        findViewById(R.id.imgClose).setOnClickListener(v -> {
            onBackPressed();
            AnalyticsUtils.getInstance().trackClickEvent("camera", "close_click", null);
        });
        this.flipCameraRl = findViewById(R.id.flip_warn_main_rl);
        flipCameraRl.setVisibility(View.GONE);
        //提示浮层
        this.mRlTip = findViewById(R.id.rl_tip);
        this.btnCapture = findViewById(R.id.btnCapture);
        m_preview = findViewById(R.id.preview);
        m_previewHolder = m_preview.getHolder();
        // The preview is configured only from surfaceChanged, once the surface size is known.
        m_previewHolder.addCallback(surfaceCallback);
        m_previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        m_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Only opens a camera when none is held. After a pause has released it, m_camera is null,
        // so a resume opens it again.
        if (m_camera == null) {
            initCameraParameter();
        }
        resetOrientation();
    }

    /**
     * 初始化导航&tip页面
     */
    public final void initTip() {
        TextView tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(v -> {
            // Pages 0 and 1 advance by one. Page 2 stores the flag and closes the tip, which
            // matches the three indicator dots.
            if (vpBanner.getCurrentItem() < 2) {
                vpBanner.setCurrentItem(vpBanner.getCurrentItem() + 1);

            } else {
                SPUtils.put("is_first_show_camera_tip", false);
                //关闭提示浮层
                removeTipPopup();
            }
        });
        ImageView ivCircle01 = findViewById(R.id.iv_circle_01);
        ImageView ivCircle02 = findViewById(R.id.iv_circle_02);
        ImageView ivCircle03 = findViewById(R.id.iv_circle_03);
        vpBanner = findViewById(R.id.vp_banner);
        CameraBannerPagerAdapter cameraDemoBannerPagerAdapter = new CameraBannerPagerAdapter(this, HSCameraBannerItem.getRes());
        vpBanner.setAdapter(cameraDemoBannerPagerAdapter);
        vpBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // All three dots are reset to gray before the selected one is blackened; a
                // position above 2 leaves all of them gray.
                ivCircle01.setImageResource(R.drawable.hs_bg_circle_gray);
                ivCircle02.setImageResource(R.drawable.hs_bg_circle_gray);
                ivCircle03.setImageResource(R.drawable.hs_bg_circle_gray);
                switch (position) {
                    case 0:
                        ivCircle01.setImageResource(R.drawable.hs_bg_circle_black);
                        break;
                    case 1:
                        ivCircle02.setImageResource(R.drawable.hs_bg_circle_black);

                        break;
                    case 2:
                        ivCircle03.setImageResource(R.drawable.hs_bg_circle_black);
                        break;
                }

                super.onPageSelected(position);

            }

        });
    }

    public final void removeTipPopup() {
        // Clearing isShowTip lets capture clicks through again.
        mRlTip.setVisibility(View.GONE);
        isShowTip = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 from any activity started for result closes this screen as well.
        if (resultCode == 2) {
            finish();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.doneSampling) {
            return;
        } else {
            // Only rotation-vector events are used; any other sensor type falls through the
            // switch.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ROTATION_VECTOR:
                    try {
                        // getRotationMatrixFromVector can reject a vector with more components
                        // than it accepts. With three components it derives the scalar part
                        // itself; if the array has three or fewer, rotationMatrix keeps its
                        // previous value.
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                    } catch (Exception e) {
                        // retry with only the first three components of the vector
                        if (event.values.length > 3) {
                            float[] values = new float[3];
                            values[0] = event.values[0];
                            values[1] = event.values[1];
                            values[2] = event.values[2];
                            SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
                        }
                    }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void setListeners() {
        //Init the rotation vector
        mRotationVectorSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public void onStop() {
        // Same teardown as onPause. After onPause has already run, m_camera is null and
        // m_inPreview is false, so only the sensor unregister has any effect.
        if (m_inPreview)
            m_camera.stopPreview();
        if (m_camera != null) {
            m_camera.setPreviewCallback(null);
            m_camera.release();
            m_camera = null;
        }
        m_inPreview = false;
        super.onStop();
        if (m_sensorManager != null) {
            m_sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHasCameraPermission()) {
            // This also runs right after onCreate, so with permission already granted initCamera
            // runs twice on launch; the second call re-inflates the views but opens no second
            // camera, because m_camera is no longer null.
            initCamera();
        }
    }

    public final void initCameraParameter() {
        try {
            // Camera.open() returns null when there is no back-facing camera, so id 0 is tried
            // next. An exception, such as the camera being in use, goes to handleCameraError.
            m_camera = Camera.open();
            if (m_camera == null)
                m_camera = Camera.open(0);
            m_camera.setPreviewCallback(null);
            setListeners();
            // The sampling period is in microseconds, so 10000 asks for events about every 10 ms.
            m_sensorManager.registerListener(this, mRotationVectorSensor, 10000);
        } catch (Exception ex) {
            handleCameraError();
        }
    }

    public final void handleCameraError() {
        // The thread passed to customToast sleeps three seconds and then finishes the activity on
        // the UI thread; when it starts is up to customToast.
        UITools.customToast(getString(R.string.error_initializing_camera), this, new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }
        }, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause so other apps can use it; onResume opens it again.
        if (m_inPreview)
            m_camera.stopPreview();
        if (m_camera != null) {
            m_camera.setPreviewCallback(null);
            m_camera.release();
            m_camera = null;
        }
        m_inPreview = false;
        super.onPause();
        if (m_sensorManager != null) {
            m_sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if (m_inPreview)
            m_camera.stopPreview();
        if (m_camera != null) {
            m_camera.setPreviewCallback(null);
            m_camera.release();
            m_camera = null;
        }
        m_inPreview = false;
        super.onDestroy();
        if (m_sensorManager != null) {
            m_sensorManager.unregisterListener(this);
        }
    }

    /**
     * Starting from the first accepted size, a later size replaces the result only when its area
     * is at least as large and its ratio is no further from the target. For a 1080x1920 surface
     * (0.5625), with 640x480 accepted first, 1280x720 has the larger area but a ratio gap of 1.215
     * against 0.771, so 640x480 stays. Returns null when no size qualifies.
     */
    public Size getBestPreviewSize(int width, int height,
                                   Camera.Parameters p) {
        Size result = null;

        float targetRatio = (float) width / height;

        for (Size size : p.getSupportedPreviewSizes()) {
            // skipped only when both sides exceed the target
            if (size.width <= width || size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;

                    if (newArea >= resultArea) {
                        float ratio = (float) size.width / size.height;
                        if (Math.abs(targetRatio - ratio) <= Math.abs(targetRatio - (float) result.width / result.height)) {
                            result = size;
                        }
                    }
                }
            }
        }

        return (result);
    }

    /**
     * Same choice rule as getBestPreviewSize, but both sides must fit within twice the surface.
     * For 1080x1920 the limits are 2160x3840, so 4000x3000 is skipped and 1920x1080 can be chosen.
     */
    public Size getBestPicturesSize(int width, int height,
                                    Camera.Parameters p) {
        Size result = null;

        float targetRatio = (float) width / height;

        for (Size size : p.getSupportedPictureSizes()) {
            if (size.width <= width * 2 && size.height <= height * 2) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;

                    if (newArea >= resultArea) {
                        float ratio = (float) size.width / size.height;
                        if (Math.abs(targetRatio - ratio) <= Math.abs(targetRatio - (float) result.width / result.height)) {
                            result = size;
                        }
                    }
                }
            }
        }
        Log.d("_TESTING_", "result Image " + result);
        return (result);
    }

    public final void initPreview(int w, int h) {
        // Does nothing until both a camera and a surface exist.
        if ((m_camera != null) && (m_previewHolder.getSurface() != null)) {
            // tell the camera to use this surface
            try {
                m_camera.setPreviewDisplay(m_previewHolder);
            } catch (Throwable t) {
                // A failure here is only logged and toasted; the parameters below are still
                // applied.
                Log.e("AUTODESK",
                        "PreviewDemo-surfaceCallback - Exception in setPreviewDisplay()",
                        t);
                CommonWidgetManager.defaultToastKit().showLong(t.getMessage());
            }

            Camera.Parameters parameters = m_camera.getParameters();
            Size bestPreviewSize = getBestPreviewSize(w, h, parameters);
            Size bestPicturesSize = getBestPicturesSize(w, h, parameters);

            // If either size is null, the camera error path finishes the activity.
            if ((bestPreviewSize != null) && (bestPicturesSize != null)) {
                String strpics = "";
                List<Size> sizes = parameters.getSupportedPictureSizes();
                for (Iterator<Size> i = sizes.iterator(); i.hasNext(); ) {
                    Size s = i.next();
                    strpics = strpics + "," + s.width + "x" + s.height;
                }

                parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
                parameters.setPictureSize(bestPicturesSize.width, bestPicturesSize.height);
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous picture focus is set only when the camera lists it; otherwise the
                // camera keeps its default focus mode.
                if (focusModes != null && !focusModes.isEmpty()) {
                    // 相机连续对焦
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                }
                m_camera.setParameters(parameters);
            } else {
                handleCameraError();
            }
        }
    }

    public final void startPreview() {
        try {
            if (m_camera != null) {
                // This runs on every surfaceChanged, so the click listener below is replaced each
                // time the surface changes.
                m_camera.startPreview();

                btnCapture.setEnabled(true);
                // capture button
                btnCapture.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (isShowTip) {
                            return;
                        }
                        AnalyticsUtils.getInstance().trackClickEvent("camera", "take_photo_click", null);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ServerApiManager.getInstance().startWaiting(CameraActivity.this);
                            }
                        });
                        //show waiting dialog
                        btnCapture.setEnabled(false);
                        // disable button to prevent double clicks

                        try {
                            // Writes the current parameters back unchanged. A failure is reported
                            // through UITools.handle, but the capture still goes ahead.
                            Camera.Parameters parameters = m_camera.getParameters();
                            m_camera.setParameters(parameters);
                        } catch (Exception uex) {
                            UITools.handle(CameraActivity.this, uex);
                        }

                        try {
                            // might "help" out of memory
                            System.gc();
                            System.runFinalization();
                            System.gc();

                            // The JPEG callback does the real work. If the call throws, the
                            // button, the waiting dialog and the user are restored and told.
                            m_camera.takePicture(myShutterCallback, myPictureCallback_RAW, myPictureCallback_JPG);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            btnCapture.setEnabled(true);
                            ServerApiManager.getInstance().stopWaiting();
                            UITools.customToast(R.string.error_taking_picture, CameraActivity.this, false);
                        }
                    }
                });
            }
            m_inPreview = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            handleCameraError();
        }
    }

    /**
     * useGyro 通过gyro计算fov
     */
    public final void useGyro(Bitmap bitmapPicture) {
        float[] remappedMatrix = new float[9];
        // Any rotation value other than 0 or 1 leaves remappedMatrix zero-filled before
        // getOrientation reads it.
        if (this.m_currentRotation == 1) {
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X, remappedMatrix);
        } else if (this.m_currentRotation == 0) {
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedMatrix);
        }

        float[] orientation = new float[3];
        // Fills azimuth, pitch and roll in radians, which are stored through
        // AppCache.setOrientantion.
        SensorManager.getOrientation(remappedMatrix, orientation);

        AppCache.setOrientantion(orientation);

        float hFov, vFov;
        int mZoom;
        Camera.Parameters p = m_camera.getParameters();
        if (p.isZoomSupported()) {
            // getZoomRatios holds percentages, 100 meaning 1x, so mZoom is 100 at no zoom, the
            // same value used when zoom is unsupported.
            mZoom = p.getZoomRatios().get(p.getZoom());
        } else {
            mZoom = 100;
        }

        // The horizontal angle comes from the vertical view angle (in degrees) scaled by the
        // bitmap's aspect. For 45° and 1920x1080: tan(22.5°)=0.4142, times 1.778 gives 0.7364, and
        // 2·atan of that is about 72.7°.
        double ratio = (double) bitmapPicture.getWidth() / (double) bitmapPicture.getHeight();
        double vExtent = Math.tan((Math.toRadians(p.getVerticalViewAngle()) / 2)) * ratio;
        double hAngle = Math.atan(vExtent) * 2;

        // Dividing the edge at distance 100 by the zoom percentage narrows the angle. At mZoom
        // 100, 45° stays 45°; at 200, atan(0.2071)·2 gives about 23.4°. The results are stored in
        // radians.
        double vBottomEdge = 100;
        double vEdge = Math.tan((Math.toRadians(p.getVerticalViewAngle()) / 2)) * vBottomEdge;
        double vAngle = Math.atan(vEdge / mZoom) * 2;
        double hEdge = Math.tan(hAngle / 2) * vBottomEdge;
        hAngle = Math.atan(hEdge / mZoom) * 2;
        hFov = (float) hAngle;
        vFov = (float) vAngle;

        AppCache.hFOV = hFov;
        AppCache.vFOV = vFov;
    }

    public ShutterCallback myShutterCallback = new ShutterCallback() {

        @Override
        public void onShutter() {

        }
    };

    public PictureCallback myPictureCallback_RAW = new PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    public PictureCallback myPictureCallback_JPG = new PictureCallback() {

        @Override
        public void onPictureTaken(byte[] img, Camera cam) {
            //we set this up here so that as soon as the camera takes the picture, no other sampling is done.
            doneSampling = true;
            btnCapture.setEnabled(false);
            // The preview stops at once so the frame on screen matches the picture being
            // processed.
            m_camera.stopPreview();
            Bitmap bitmapPicture = BitmapFactory.decodeByteArray(img, 0, img.length);

            // save with date/time stamp
            Time time = new Time();
            time.set(System.currentTimeMillis());
            // The full-resolution copy is saved to the device before the bitmap is scaled to the
            // screen below.
            UITools.saveImageToDevice(bitmapPicture, "IMG_" + time.format("%m-%d-%Y_%H:%M:%S"), ".jpg", Bitmap.CompressFormat.JPEG, 100, getBaseContext());

            Point size = PlatformCompat.current().getScreenSize(CameraActivity.this);
            bitmapPicture = BitmapUtils.getAdjustedBackgroundBitmap(bitmapPicture, size.x, size.y);

            // The scale is reset to 1 and the previous scale to the same value, AppCache is
            // reinitialized, and then a new State is built from the screen-sized bitmap.
            AppCache.setGlobalScale(1.0f);
            AppCache.m_prevGlobalScale = AppCache.globalScale();
            AppCache.reinitialize();
            final State state = new State(bitmapPicture);
            AppCache.setState(state);

            String sourceType;
            // The private cached file, not the device copy, is the path passed on.
            String picturePath = DiskCache.cacheToPrivateJpeg(CameraActivity.this, bitmapPicture, "documentBackground.jpg");
            // useGyro runs only when a gyroscope is present, even though it reads the
            // rotation-vector matrix; otherwise the source is reported as gallery.
            if (m_sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
                sourceType = "gallery";
            } else {
                sourceType = "camera";
                useGyro(bitmapPicture);
            }

            ServerApiManager.getInstance().stopWaiting();//取图完毕,关闭拍照动画
            // The OPEN_TYPE extra picks the route: the web route leaves the path in a static field
            // and calls the router, while any other value opens AnalyzeActivity. Both routes then
            // finish this screen.
            if ("OPEN_TYPE_WEB".equals(getIntent().getStringExtra("OPEN_TYPE"))) {
                GetShootImageDataAction.path = picturePath;
                ApiCenter.get(IHSToolRouter.class).toToolV5EmptyRoom(null);
            } else {
                AnalyzeActivity.startActivity(CameraActivity.this, picturePath, sourceType);
            }
            finish();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void helpDialogShowing() {
    }

    @Override
    public void helpDialogDismissed() {
    }

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {// 当预览改变的时候回调此方法
        // Called after the surface is created and again on each size change. Each call
        // reconfigures the camera and restarts the preview.
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (m_camera == null) {
                return;
            }
            // Now that the size is known, set up the camera parameters and begin
            // the preview.
            try {
                initPreview(width, height);
                startPreview();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Stops any autofocus before the error toast and finish.
                m_camera.cancelAutoFocus();
                handleCameraError();
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    public final boolean isHasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result, as when the request was interrupted, is ignored. Only the first entry
        // is checked because one permission was requested.
        if (grantResults.length <= 0) {
            return;
        }
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
            } else {
                //权限被拒绝,
                denyHandle();
            }
        }
    }

    public final void denyHandle() {
        // True means the user refused but can be asked again, so the button restarts this
        // activity, whose onCreate asks again. False sends the user to the app's settings page
        // instead.
        boolean shouldToSetting = ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.CAMERA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.camera_permission_deny_reminder);
        ////权限被拒绝的时候,有两种不同的提示
        if (shouldToSetting) {
            //重新申请权限
            builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent = new Intent(CameraActivity.this, CameraActivity.class);
                    startActivity(intent);//重启Activity
                    dialog.dismiss();
                }
            });
        } else {
            //跳转到系统设置
            builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    jumpToSetting();
                    dialog.dismiss();
                }
            });
        }
        ////关闭
        builder.setNegativeButton(R.string.cancel_cap, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create();
        builder.show();


    }

    public final void jumpToSetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 9) {
            // This is the action string of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the
            // package URI points it at this app.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
